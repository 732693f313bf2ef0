/*
 * Builds a server form or action list inside a vertical container. bind records the activity, item
 * and group, installs the result handler and state saver on the activity, and posts
 * ActionViewBuilder to the main thread. addField records each input in formFields and the photo
 * and file rows in holder fields. submitAction turns those inputs, the checked tag pairs and any
 * photo or file into a query and upload parts. It then hands them to the launcher, or fetches
 * pages on a worker thread and posts each to showResult through handler. The static accessors open
 * this private state to code outside the class.
 */
package cn.zhui.client3780845.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActionGroup;
import unnamed.ActionClickListener;
import unnamed.ActionImageLayout;
import unnamed.ActionItem;
import unnamed.ActionItemDialogListener;
import unnamed.ActionLauncher;
import unnamed.ActionResult;
import unnamed.ActionTextLayout;
import unnamed.ActionViewBuilder;
import unnamed.ActivityResultHandler;
import unnamed.ApiClient;
import unnamed.BundleCollector;
import unnamed.CameraCaptureClickListener;
import unnamed.CatalogOption;
import unnamed.CharCountWatcher;
import unnamed.CheckableItemLayout;
import unnamed.ClearImageClickListener;
import unnamed.ClearPhotoClickListener;
import unnamed.EditorNoOpListener;
import unnamed.FileChooserClickListener;
import unnamed.FormField;
import unnamed.ImageItem;
import unnamed.ImagePreviewClickListener;
import unnamed.ImageViewClickListener;
import unnamed.ItemSelectedListener;
import unnamed.LoadingDialog;
import unnamed.StringPair;
import unnamed.SubAction;
import unnamed.TagSelectionListener;

/**
 * A server form (an action group of display type 0: a row per field (text, photo, file, tags,
 * choice, picture) and a row of buttons whose submit shows the result's actions with "load
 * more") or an action list (other display types).
 */
public class ActionView extends ScrollView {

	/** The photo row's preview and its delete button. */
	public static class PhotoHolder {
		public ImageView preview;
		public View deleteButton;
	}

	/**
	 * Bound to the main looper, so runnables posted here from the page-loading worker thread touch
	 * views on the UI thread; bind also posts the row building through it.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());
	private BaseActivity activity;
	private ActionItem actionItem;
	private ActionGroup actionGroup;
	private final LinearLayout container;
	/**
	 * ready and the pending request, result and data fields below are set and read only through
	 * the static accessors at the end of the class.
	 */
	private Boolean ready = false;
	private Boolean pendingResult = false;
	private int pendingRequestCode;
	private int pendingResultCode;
	private Intent pendingData;
	/**
	 * Text and choice inputs in the order their rows were added. submitAction reads each one for
	 * the query, and finishFields restores each one. A choice row searches this list for its
	 * parent spinner, so a parent must be added before its child.
	 */
	private final ArrayList<FormField> formFields = new ArrayList<FormField>();
	/**
	 * Name and value pairs that submitAction appends to the query as they stand, after all field
	 * values.
	 */
	private final ArrayList<StringPair> checkedValues = new ArrayList<StringPair>();
	private LoadingDialog loadingDialog;
	/**
	 * Replaced on each non-type-4 submit, so a new submit starts its page counter from zero again.
	 */
	private Runnable loadMoreRunnable;
	private PhotoHolder photoHolder;
	/**
	 * photoUri and attachmentUri stay null until a photo or file is taken; submitAction turns each
	 * non-null one into an upload part.
	 */
	private Uri photoUri;
	private Uri attachmentUri;
	private View attachButton;
	private View attachmentView;
	private TextView attachmentName;

	public ActionView(Context context) {
		super(context);
		// A ScrollView holds one direct child, so every row goes into this vertical container,
		// which fills the width and wraps its height.
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		addView(container, new LayoutParams(-1, -2));
	}

	/**
	 * Must run before the other members are used, since they reach the activity and loading dialog
	 * set here. The rows are built later by the posted ActionViewBuilder, so they do not exist yet
	 * when bind returns.
	 */
	public void bind(BaseActivity activity, ActionItem item, ActionGroup group, int shareType) {
		this.activity = activity;
		this.actionItem = item;
		this.actionGroup = group;
		loadingDialog = LoadingDialog.create(activity);
		activity.activityResultListener = new ActivityResultHandler(this);
		activity.stateSaver = new BundleCollector(this);
		handler.post(new ActionViewBuilder(this));
	}

	/** A RESULT_OK answer: the camera's photo (request 1) or the file list's file (request 3). */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes other than 1 and 3 are ignored. A file result also needs the file row to
		// exist and a non-null Intent.
		if (requestCode == 3 && attachButton != null && data != null)
			attach(data);
		// The picture is read back from the fixed path that cameraFile names, not from data. The
		// delete button shows only once a photo exists.
		if (requestCode == 1 && photoHolder != null) {
			File file = cameraFile(activity);
			photoUri = Uri.fromFile(file);
			photoHolder.preview.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
			photoHolder.deleteButton.setVisibility(View.VISIBLE);
		}
	}

	/** The file list's choice: its path ("FilePath") or its address. */
	private void attach(Intent data) {
		// A FilePath extra wins over the Intent's data URI. With neither, attachmentUri becomes
		// null, which drops any earlier attachment, and the row is left as it was.
		String path = data.getStringExtra("FilePath");
		attachmentUri = path != null ? Uri.fromFile(new File(path)) : data.getData();
		if (attachmentUri == null)
			return;
		// Shows only the last path segment, e.g. /sdcard/docs/a.pdf shows a.pdf, then swaps the
		// chooser button for the attachment panel.
		attachmentName.setText(attachmentUri.getLastPathSegment());
		attachButton.setVisibility(View.GONE);
		attachmentView.setVisibility(View.VISIBLE);
	}

	/** Where CameraCaptureClickListener has the camera write its picture. */
	public static File cameraFile(Context context) {
		// One fixed name under the app's folder on external storage, so each capture overwrites
		// the previous one.
		return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + context.getPackageName() + "/files/camera.jpg");
	}

	/** Adds the row of one field definition: text, photo, tags or a catalog choice. */
	public static void addField(ActionView view, LinearLayout container, ImageItem item, int index) {
		// A type matching none of the branches adds no row. A second photo or file row replaces
		// the view's holder fields, so only the last one of each is remembered.
		Context context = view.activity;
		if (item.type == ImageItem.TEXT) {
			ActionTextLayout row = new ActionTextLayout(view, context);
			row.icon.setVisibility(View.GONE);
			row.button.setVisibility(View.GONE);
			row.input.setHint(item.title);
			// The watcher and editor listener are attached before setText, so the initial value
			// already passes through the watcher.
			row.input.addTextChangedListener(new CharCountWatcher(view, row));
			row.input.setOnEditorActionListener(new EditorNoOpListener(view));
			row.input.setText(item.value);
			view.formFields.add(new FormField(item, row.input));
			container.addView(row);
		} else if (item.type == ImageItem.PHOTO) {
			ActionImageLayout row = new ActionImageLayout(view, context);
			row.actionButton.setText(item.title);
			row.actionButton.setOnClickListener(new CameraCaptureClickListener(view));
			Button delete = new Button(context);
			delete.setText(R.string.delete_photo);
			delete.setVisibility(View.GONE);
			delete.setOnClickListener(new ClearPhotoClickListener(view));
			row.rightPanel.addView(delete, new android.widget.RelativeLayout.LayoutParams(-2, -2));
			view.photoHolder = new PhotoHolder();
			view.photoHolder.preview = row.thumbnail;
			view.photoHolder.deleteButton = delete;
			container.addView(row);
		} else if (item.type == ImageItem.FILE) {
			ActionImageLayout row = new ActionImageLayout(view, context);
			row.thumbnail.setVisibility(View.GONE);
			// The file row starts with its name panel hidden; attach reveals the panel and hides
			// the button.
			view.attachmentName = label(context, "");
			row.leftPanel.addView(view.attachmentName);
			row.leftPanel.setVisibility(View.GONE);
			row.leftPanel.setOnClickListener(new ClearImageClickListener(view));
			row.actionButton.setText(item.title);
			row.actionButton.setOnClickListener(new FileChooserClickListener(view));
			view.attachmentView = row.leftPanel;
			view.attachButton = row.actionButton;
			container.addView(row);
		} else if (item.type == ImageItem.IMAGE) {
			ActionImageLayout row = new ActionImageLayout(view, context);
			view.activity.imageLoader.loadImage(context, item.value, row.thumbnail, view.activity.loadingImage, 128, 128, null, 0);
			row.thumbnail.setOnClickListener(new ImagePreviewClickListener(view, item));
			row.actionButton.setText(item.title);
			row.actionButton.setOnClickListener(new ImageViewClickListener(view, item));
			container.addView(row);
		} else if (item.type == ImageItem.TAGS) {
			container.addView(label(context, item.title));
			// Each checkbox carries its option as its tag, so the shared listener can read back
			// which option was toggled.
			for (CatalogOption option : item.options) {
				CheckableItemLayout row = new CheckableItemLayout(view, context);
				row.checkBox.setText(option.label);
				row.checkBox.setTag(option);
				row.checkBox.setOnCheckedChangeListener(new TagSelectionListener(view, item));
				container.addView(row);
			}
		} else if (item.type == ImageItem.CHOICE) {
			container.addView(label(context, item.title));
			Spinner spinner = new Spinner(context);
			// Only fields already in formFields are searched for the parent. A match must be a
			// choice field, because its input is cast to Spinner. Setting the listener replaces
			// any earlier one, so the last child registered for a parent drives it.
			FormField field = new FormField(item, spinner);
			setChoices(spinner, field.options);
			for (FormField parent : view.formFields)
				if (parent.definition.name.equals(item.parentName))
					((Spinner) parent.input).setOnItemSelectedListener(new ItemSelectedListener(view, field, parent));
			view.formFields.add(field);
			container.addView(spinner);
		}
	}

	private static TextView label(Context context, String text) {
		TextView label = new TextView(context);
		label.setText(text);
		return label;
	}

	private static void setChoices(Spinner spinner, ArrayList<CatalogOption> options) {
		// Labels keep the options' order, so a spinner position indexes straight into the options
		// list, as submitAction relies on.
		String[] labels = new String[options.size()];
		for (int i = 0; i < labels.length; i++)
			labels[i] = options.get(i).label;
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(spinner.getContext(), 2130903215, labels);
		adapter.setDropDownViewResource(2130903215);
		spinner.setAdapter(adapter);
	}

	/** After the rows: puts back the inputs that BundleCollector saved before a restart. */
	public static void finishFields(ActionView view) {
		// Values are keyed by field name: text fields take a string and choices take a position,
		// e.g. a saved 2 selects the third option. Fields with no saved key keep what addField
		// gave them.
		Bundle saved = view.activity.savedState;
		if (saved == null)
			return;
		for (FormField field : view.formFields) {
			if (!saved.containsKey(field.definition.name))
				continue;
			if (field.input instanceof EditText)
				((EditText) field.input).setText(saved.getString(field.definition.name));
			else if (field.input instanceof Spinner)
				((Spinner) field.input).setSelection(saved.getInt(field.definition.name));
		}
	}

	/**
	 * Other display types: 1 is one button that runs the group's first action, 2 shows the actions
	 * as the host's tabs, the others list the group's actions as rows that each run theirs.
	 */
	public static void addGroupContent(final ActionView view, LinearLayout container, ActionGroup group) {
		// Type 2 adds no rows at all.
		if (group.displayType == 2) {
			view.activity.showTabs(group.actions);
			return;
		}
		for (final ActionItem action : group.actions) {
			Button row = new Button(view.activity);
			row.setText(action.title);
			// With type 1 the loop breaks after the first button, so only that one exists, and its
			// listener receives the whole group.
			if (group.displayType == 1)
				row.setOnClickListener(new ActionClickListener(view, group));
			else
				row.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Each row runs its action in the zone of the item this view was bound to.
						runAction(view, view.activity, action, view.actionItem.zid);
					}
				});
			container.addView(row, new LinearLayout.LayoutParams(-1, -2));
			if (group.displayType == 1)
				break;
		}
	}

	/** Starts action in zone zid. */
	public static void runAction(ActionView view, BaseActivity activity, ActionItem action, int zid) {
		// The zone is set on the result of copy() rather than on action, e.g. an action listed
		// with zone 3 starts with the bound item's zone 7.
		ActionItem zoned = action.copy();
		zoned.zid = zid;
		ActionLauncher.startAction(activity, zoned, null);
	}

	/**
	 * Posts the form (its text and choice values, the checked tags and the photo) as action: type 4
	 * through the launcher's post, others here, one page of results at a time (each run of the
	 * load-more runnable asks for the next page).
	 */
	public static void submitAction(final ActionView view, Context context, final ActionItem action, ArrayList fields) {
		// Every pair starts with '&'. Values are URL-encoded and names are appended raw, e.g. a
		// field q holding a b gives &q=a+b. A spinner with no selection reports a negative
		// position and sends nothing.
		StringBuilder params = new StringBuilder();
		for (FormField field : view.formFields) {
			String value = null;
			if (field.input instanceof EditText)
				value = ((EditText) field.input).getText().toString();
			else if (field.input instanceof Spinner && ((Spinner) field.input).getSelectedItemPosition() >= 0)
				value = field.options.get(((Spinner) field.input).getSelectedItemPosition()).value;
			if (value != null)
				params.append('&').append(field.definition.name).append('=').append(URLEncoder.encode(value));
		}
		for (StringPair pair : view.checkedValues)
			params.append('&').append(pair.first).append('=').append(URLEncoder.encode(pair.second));
		final String query = params.toString();
		ArrayList<SubAction> files = new ArrayList<SubAction>();
		// At most two upload parts: the photo under the name Camera.jpg, then the attachment under
		// its own file name.
		if (view.photoUri != null)
			files.add(new SubAction("Camera.jpg", null, view.photoUri.getPath(), "image/jpeg"));
		if (view.attachmentUri != null)
			files.add(new SubAction(view.attachmentUri.getLastPathSegment(), null, view.attachmentUri.getPath(), "application/octet-stream"));
		final SubAction[] parts = files.toArray(new SubAction[0]);
		// Type 4 hands the query and parts to the launcher and shows neither the loading dialog
		// nor the result paging.
		if (action.actionType == 4) {
			ActionLauncher.startActionWithSubs(view.activity, action, query, parts, null);
			return;
		}
		// page starts at 0 and is pre-incremented, so the first run sends CurrentPage=1 and the
		// next sends 2. query and parts are fixed at submit time, so later pages resend the same
		// form even if the inputs change.
		view.loadMoreRunnable = new Runnable() {
			private int page;

			public void run() {
				ActionResult result;
				// Any exception becomes a result carrying a message with noMore set, so the dialog
				// after a failure offers no load more.
				try {
					result = ApiClient.postAction(view.activity, action, query + "&CurrentPage=" + (++page), parts);
				} catch (Exception e) {
					result = new ActionResult();
					result.message = view.activity.getString(R.string.load_failed);
					result.noMore = true;
				}
				final ActionResult shown = result;
				// The network call has run on the worker thread; the dialog work is posted back to
				// the main looper.
				view.handler.post(new Runnable() {
					public void run() {
						view.loadingDialog.dismiss();
						showResult(view, shown);
					}
				});
			}
		};
		// The loading dialog shows before the thread starts and is dismissed only by the posted
		// runnable.
		view.loadingDialog.show();
		new Thread(view.loadMoreRunnable).start();
	}

	/** The result dialog: the message, the result's actions, "load more" while more remain, close. */
	static void showResult(ActionView view, ActionResult result) {
		// Rows are the actions first, then load more while noMore is false, then one last fixed
		// row. For example, 2 actions with more pending give 4 rows: 0 and 1 are actions, 2 is
		// load more and 3 is the last. items is passed to the listener along with result.
		ArrayList<CharSequence> rows = new ArrayList<CharSequence>();
		for (ActionItem action : result.actions)
			rows.add(action.title);
		if (!result.noMore)
			rows.add(view.activity.getString(R.string.load_more));
		rows.add(view.activity.getString(2131165275));
		CharSequence[] items = rows.toArray(new CharSequence[0]);
		new AlertDialog.Builder(view.activity).setTitle(result.message).setItems(items, new ActionItemDialogListener(view, result, items)).show();
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionGroup getActionGroup(ActionView view) {
		return view.actionGroup;
	}

	public static ActionItem getActionItem(ActionView view) {
		return view.actionItem;
	}

	/**
	 * Returns the same field as getActionItem.
	 */
	public static ActionItem getCurrentAction(ActionView view) {
		return view.actionItem;
	}

	public static LinearLayout getContainer(ActionView view) {
		return view.container;
	}

	public static boolean isReady(ActionView view) {
		return view.ready;
	}

	public static void setReady(ActionView view, Boolean ready) {
		view.ready = ready;
	}

	public static boolean hasPendingResult(ActionView view) {
		return view.pendingResult;
	}

	public static void setHasPendingResult(ActionView view, Boolean pending) {
		view.pendingResult = pending;
	}

	public static int getPendingRequestCode(ActionView view) {
		return view.pendingRequestCode;
	}

	public static void setPendingRequestCode(ActionView view, int code) {
		view.pendingRequestCode = code;
	}

	public static int getPendingResultCode(ActionView view) {
		return view.pendingResultCode;
	}

	public static void setPendingResultCode(ActionView view, int code) {
		view.pendingResultCode = code;
	}

	public static Intent getPendingData(ActionView view) {
		return view.pendingData;
	}

	public static void setPendingData(ActionView view, Intent data) {
		view.pendingData = data;
	}

	public static LoadingDialog getLoadingDialog(ActionView view) {
		return view.loadingDialog;
	}

	public static Runnable getLoadMoreRunnable(ActionView view) {
		return view.loadMoreRunnable;
	}

	public static ArrayList<FormField> getFormFields(ActionView view) {
		return view.formFields;
	}

	public static ArrayList<StringPair> getCheckedValues(ActionView view) {
		return view.checkedValues;
	}

	public static PhotoHolder getPhotoHolder(ActionView view) {
		return view.photoHolder;
	}

	public static void setPhotoUri(ActionView view, Uri uri) {
		view.photoUri = uri;
	}

	public static void setAttachmentUri(ActionView view, Uri uri) {
		view.attachmentUri = uri;
	}

	public static View getAttachButton(ActionView view) {
		return view.attachButton;
	}

	public static View getAttachmentView(ActionView view) {
		return view.attachmentView;
	}
}
