/*
 * Holds the state of a review form: its inflated views, the list of picked pictures, their upload
 * results and the device's picture folders. Listener, adapter and callback classes reach and
 * change that state through the static accessors, each of which takes the view as its first
 * argument. The constructor must run before bindData, which stores the activity and order
 * parameters, wires the text watcher, picker and submit listeners, and installs result and refresh
 * callbacks on the activity. loadData groups media-store rows into folders, resolvePath turns a
 * numeric media id into a file path, and isUploadFinished checks each picture's upload progress.
 */
package cn.zhui.client3780845.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActionItem;
import unnamed.CoverInfo;
import unnamed.EvaluationDismissListener;
import unnamed.EvaluationActivityResultHandler;
import unnamed.EvaluationAdapter;
import unnamed.EvaluationItem;
import unnamed.EvaluationRefresher;
import unnamed.PickImageClickListener;
import unnamed.SubmitClickListener;
import unnamed.UploadResult;
import unnamed.WordCountWatcher;

/**
 * Writing a review (type 234): up to 140 characters and pictures picked from the device's
 * folders, each uploaded as soon as it is picked; it is sent as a comment (isComment) or as the
 * finish of the order that the action's parameters name, once every upload is done.
 */
public class WeShopEvaluationView extends RelativeLayout {

	private BaseActivity activity;
	private String orderParams;
	/**
	 * Bound to the main looper, so work that background threads post through it runs on the UI
	 * thread.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final InputMethodManager inputManager;
	private final GridView picGrid;
	private final View addPicView;
	private final TextView countView;
	private final EditText inputEdit;
	private final View inputLayout;
	private EvaluationAdapter picAdapter;
	/**
	 * Not final because setSelectedPics can replace the whole list; it starts with the single
	 * type-3 entry added in the constructor.
	 */
	private ArrayList<EvaluationItem> selectedPics = new ArrayList<EvaluationItem>();
	/**
	 * Stays the same list object for the view's life; callers change its contents through
	 * getUploadedPics.
	 */
	private final ArrayList<UploadResult> uploadedPics = new ArrayList<UploadResult>();
	private final ArrayList<CoverInfo> coverList = new ArrayList<CoverInfo>();

	public WeShopEvaluationView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_evaluation, this);
		inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		picGrid = (GridView) findViewById(R.id.evaluatePicList);
		addPicView = findViewById(R.id.evaluation_add_picture);
		countView = (TextView) findViewById(R.id.evaluation_count);
		inputEdit = (EditText) findViewById(R.id.evaluation_input);
		inputLayout = findViewById(R.id.evaluation_input_layout);
		// isUploadFinished skips type-3 entries, so this entry alone never counts as a pending
		// upload.
		selectedPics.add(new EvaluationItem(3, ""));
	}

	/** Readies the review that item asks for; its parameters name the order. */
	public void bindData(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		orderParams = item.actionParam;
		WordCountWatcher counter = new WordCountWatcher(this);
		inputEdit.addTextChangedListener(counter);
		// Runs the watcher once on the current text, so its handling applies before the first
		// edit.
		counter.afterTextChanged(inputEdit.getText());
		addPicView.setOnClickListener(new PickImageClickListener(this));
		findViewById(R.id.evaluation_submit).setOnClickListener(new SubmitClickListener(this, item));
		// These two assignments replace whatever listeners the activity held, so its activity
		// results and refreshes now go to this view.
		activity.activityResultListener = new EvaluationActivityResultHandler(this);
		activity.refreshCallback = new EvaluationRefresher(this);
	}

	/** Reads the device's picture folders from the media store at uri, newest picture first. */
	public static void loadData(WeShopEvaluationView v, Uri uri) {
		// LinkedHashMap keeps insertion order, and the rows arrive newest first, so folders come
		// out ordered by their newest picture. Rows A1, B1, A2 give A (count 2, paths [A1, A2])
		// and then B (count 1).
		Map<String, CoverInfo> covers = new LinkedHashMap<String, CoverInfo>();
		Cursor cursor = v.getContext().getContentResolver().query(uri, new String[] { MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		// The query can return null; the loop and the close below both check for it.
		while (cursor != null && cursor.moveToNext()) {
			CoverInfo cover = covers.get(cursor.getString(0));
			if (cover == null)
				covers.put(cursor.getString(0), cover = new CoverInfo(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
			cover.count++;
			cover.paths.add(cursor.getString(2));
		}
		if (cursor != null)
			cursor.close();
		// Clears and refills the existing list rather than replacing it, so anyone holding
		// getCoverList's result sees the new folders.
		v.coverList.clear();
		v.coverList.addAll(covers.values());
	}

	public static Uri getLoadParam(WeShopEvaluationView v) {
		// Ignores v; the URI it returns is the one loadData queries.
		return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	}

	/** The file of a picture: path itself, or the media store's file for a media id. */
	public static String resolvePath(WeShopEvaluationView v, String path) {
		// Only an all-digit string is treated as a media id: "1234" is looked up by _ID, while
		// "/sdcard/a.jpg" or "" comes back unchanged.
		if (!path.matches("\\d+"))
			return path;
		Cursor cursor = v.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media.DATA }, MediaStore.Images.Media._ID + "=?", new String[] { path }, null);
		try {
			// With no matching row, the input string is returned as it was given.
			return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : path;
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	/** True when every picture has been uploaded. */
	public static boolean isUploadFinished(WeShopEvaluationView v) {
		// Pictures [type 3, progress 100, progress 40] give false; once the last reaches 100 the
		// result is true.
		for (EvaluationItem item : v.selectedPics)
			if (item.type != 3 && item.progress != 100)
				return false;
		return true;
	}

	public static void showMessage(WeShopEvaluationView v, BaseActivity activity, String message) {
		// The OK button hands the view to EvaluationDismissListener.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.Ok, new EvaluationDismissListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopEvaluationView v) {
		return v.activity;
	}

	public static String getOrderParams(WeShopEvaluationView v) {
		return v.orderParams;
	}

	public static Handler getUiHandler(WeShopEvaluationView v) {
		return v.uiHandler;
	}

	public static InputMethodManager getInputManager(WeShopEvaluationView v) {
		return v.inputManager;
	}

	public static GridView getPicGrid(WeShopEvaluationView v) {
		return v.picGrid;
	}

	public static View getAddPicView(WeShopEvaluationView v) {
		return v.addPicView;
	}

	public static TextView getCountView(WeShopEvaluationView v) {
		return v.countView;
	}

	public static EditText getInputEdit(WeShopEvaluationView v) {
		return v.inputEdit;
	}

	public static View getInputLayout(WeShopEvaluationView v) {
		return v.inputLayout;
	}

	public static EvaluationAdapter getPicAdapter(WeShopEvaluationView v) {
		return v.picAdapter;
	}

	public static void setPicAdapter(WeShopEvaluationView v, EvaluationAdapter adapter) {
		v.picAdapter = adapter;
	}

	public static ArrayList<EvaluationItem> getSelectedPics(WeShopEvaluationView v) {
		return v.selectedPics;
	}

	public static void setSelectedPics(WeShopEvaluationView v, ArrayList<EvaluationItem> pics) {
		v.selectedPics = pics;
	}

	public static ArrayList<UploadResult> getUploadedPics(WeShopEvaluationView v) {
		return v.uploadedPics;
	}

	public static ArrayList<CoverInfo> getCoverList(WeShopEvaluationView v) {
		return v.coverList;
	}
}
