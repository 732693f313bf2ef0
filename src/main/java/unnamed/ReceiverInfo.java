/*
 * Holds one receiver address, either blank for a new address or read from a server node; the
 * strings start as empty text, not null.
 */
package unnamed;

import java.io.Serializable;

/**
 * One receiver address: the region ids (0 = not picked), street, name, phones, postcode and
 * whether it is the user's default.
 */
public class ReceiverInfo implements Serializable {

	public int id;
	public int province;
	public int city;
	public int district;
	public String address = "";
	public String postCode = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public String fullAddress = "";
	public String provinceName = "";
	public String cityName = "";
	public String districtName = "";
	/**
	 * Cleared again by the default-address failure runnable when the server refuses the change.
	 */
	public boolean isDefault;

	public ReceiverInfo() {
	}

	/**
	 * Missing keys fall back to the optInt and optString defaults. The city comes from "CityID"
	 * while province and district use bare names. Area code, phone number and extension are not
	 * read here, so they stay empty.
	 */
	public ReceiverInfo(JsonNode node) {
		id = node.optInt("ID");
		province = node.optInt("Province");
		city = node.optInt("CityID");
		district = node.optInt("District");
		provinceName = node.optString("ProvinceName");
		cityName = node.optString("CityName");
		districtName = node.optString("DistrictName");
		address = node.optString("Address");
		postCode = node.optString("PostCode");
		receiverName = node.optString("Name");
		mobileNumber = node.optString("Mobile");
		fullAddress = node.optString("FullAddress");
		isDefault = node.optBoolean("IsDefault");
	}
}
