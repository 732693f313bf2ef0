/*
 * Holds a region's id and name, read from the "ID" and "Name" fields of a JSON node. It can travel
 * both by Java serialization and as a Parcelable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A region (province, city or district): its id and name.
 */
public class CityInfo implements Parcelable, Serializable {

	public int id;
	public String name;

	public CityInfo(JsonNode node) {
		id = node.optInt("ID");
		name = node.optString("Name");
	}

	/**
	 * Reads in the same order as writeToParcel writes (int, then string); changing one order
	 * without the other mixes up the values.
	 */
	private CityInfo(Parcel in) {
		id = in.readInt();
		name = in.readString();
	}

	public static final Parcelable.Creator<CityInfo> CREATOR = new Parcelable.Creator<CityInfo>() {
		public CityInfo createFromParcel(Parcel in) {
			return new CityInfo(in);
		}

		public CityInfo[] newArray(int size) {
			return new CityInfo[size];
		}
	};

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}
}
