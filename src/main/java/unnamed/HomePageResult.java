/*
 * Copies a homepage response into plain fields. Status comes from StatusInfo; the account fields
 * come from Member.Account; the check-in state, count and note come from Member. Each Entries node
 * becomes one PersonalCenterEntry.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A member's personal homepage: the member (account, follow state and count) and its cells.
 */
public class HomePageResult implements Serializable {

	/**
	 * Plain strings, each read with optString from the matching key of the Account object.
	 */
	public static class Account implements Serializable {
		public String id, name, avatar, level, phone, address, banner;
	}

	public static class MemberInfo implements Serializable {
		public Account account = new Account();
		public boolean checkedIn;
		public int checkInCount;
		/** The member's note under the header. */
		public String data;
	}

	public ActionResult status;
	/**
	 * Created together with its Account, so the constructor assigns fields straight away without
	 * creating objects first.
	 */
	public MemberInfo memberInfo = new MemberInfo();
	/**
	 * Filled by appending Entries nodes in response order.
	 */
	public ArrayList<PersonalCenterEntry> entries = new ArrayList<PersonalCenterEntry>();

	public HomePageResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		JsonNode member = root.getObject("Member");
		JsonNode account = member.getObject("Account");
		memberInfo.account.id = account.optString("ID");
		memberInfo.account.name = account.optString("Name");
		memberInfo.account.avatar = account.optString("Avatar");
		memberInfo.account.level = account.optString("Level");
		memberInfo.account.phone = account.optString("Phone");
		memberInfo.account.address = account.optString("Address");
		memberInfo.account.banner = account.optString("Banner");
		memberInfo.checkedIn = member.optBoolean("CheckedIn");
		memberInfo.checkInCount = member.optInt("CheckInCount");
		memberInfo.data = member.optString("Data");
		for (JsonNode entry : root.getList("Entries"))
			entries.add(new PersonalCenterEntry(entry));
	}
}
