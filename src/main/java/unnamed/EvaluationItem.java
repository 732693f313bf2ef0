package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cell of a review's pictures: a picture (type 1; path is its media id or file path) with its
 * upload progress and whether it may be deleted, or the add cell (type 3) that ends the list.
 */
public class EvaluationItem implements Parcelable {

	public int type;
	public String path;
	public int progress;
	public int deletable;

	public EvaluationItem(int type, String path) {
		this.type = type;
		this.path = path;
		deletable = 1;
	}

	private EvaluationItem(Parcel in) {
		type = in.readInt();
		path = in.readString();
		progress = in.readInt();
		deletable = in.readInt();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(type);
		out.writeString(path);
		out.writeInt(progress);
		out.writeInt(deletable);
	}

	public static final Parcelable.Creator<EvaluationItem> CREATOR = new Parcelable.Creator<EvaluationItem>() {
		public EvaluationItem createFromParcel(Parcel in) {
			return new EvaluationItem(in);
		}

		public EvaluationItem[] newArray(int size) {
			return new EvaluationItem[size];
		}
	};
}
