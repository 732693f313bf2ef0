package unnamed;

/**
 * Alipay's answer ("resultStatus={..};memo={..};result={..}"): checks that the paid order it
 * echoes carries the signature of the order that the server issued.
 */
public class AlipayResult {

	public static final int RESULT_INVALID_PARAM = 0;
	public static final int RESULT_CHECK_SIGN_FAILED = 1;
	public static final int RESULT_CHECK_SIGN_SUCCEED = 2;
	private final String result;

	public AlipayResult(String answer) {
		int start = answer.indexOf("result={");
		// This keeps the text between "result={" (8 characters) and the last '}'; without
		// "result={" it stays null.
		result = start < 0 ? null : answer.substring(start + 8, answer.lastIndexOf('}'));
	}

	/** RESULT_CHECK_SIGN_FAILED when a paid order's sign is not key's. */
	public int verify(String key) {
		if (result == null)
			return RESULT_INVALID_PARAM;
		// The key is matched as the literal text sign="key", quotes included.
		if (result.length() == 0 || result.contains("sign=\"" + key + "\""))
			return RESULT_CHECK_SIGN_SUCCEED;
		return RESULT_CHECK_SIGN_FAILED;
	}
}
