package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cell of a review's pictures: a picked picture (type 1, its file path, its upload progress
 * and whether it may be deleted) or the "add" cell (type 3) that ends the list.
 */
public class EvaluationItem implements Parcelable {

	public int type;
	public String path;
	public int progress;
	public int deletable;

	public EvaluationItem(int type, String path) {
		this.type = type;
		this.path = path;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The write order (type, path, progress, deletable) must match createFromParcel; changing
		// one side alone shifts every later field.
		out.writeInt(type);
		out.writeString(path);
		out.writeInt(progress);
		out.writeInt(deletable);
	}

	public static final Parcelable.Creator<EvaluationItem> CREATOR = new Parcelable.Creator<EvaluationItem>() {
		public EvaluationItem createFromParcel(Parcel in) {
			// Arguments evaluate left to right, so type is read before path, matching the write
			// order.
			EvaluationItem item = new EvaluationItem(in.readInt(), in.readString());
			item.progress = in.readInt();
			item.deletable = in.readInt();
			return item;
		}

		public EvaluationItem[] newArray(int size) {
			return new EvaluationItem[size];
		}
	};
}
