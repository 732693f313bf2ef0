/*
 * Builds an item's detail page in code. A touch-layer frame holds a scroll view with the picture
 * pager, title, price, stock, favourite row, shop block, up to three shop menu entries and three
 * tab contents, plus the SKU panel pinned to the frame's bottom; a bottom bar sits below the
 * frame. bind reads everything from a WeShopItemInfo and hands this view to each listener, loader
 * and adapter, which read and change the page's state (chosen row, column and SKU, unit price,
 * panel offset, reply target, background tasks) through the static accessors. The panel starts
 * hidden and moves through changePanelHeight, while resetColumnViews keeps the column options in
 * step with the chosen row. Detaching cancels work and interrupts the auto-scroll thread.
 */
package cn.zhui.client3780845.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterViewFlipper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.component.MyBorderTextView;
import cn.zhui.client3780845.component.MyRange;
import unnamed.DetailActionClickListener;
import unnamed.ActionItem;
import unnamed.FilterType3ClickListener;
import unnamed.OpenCartClickListener;
import unnamed.AutoScrollRunnable;
import unnamed.BuyNowClickListener;
import unnamed.CheckedLinkClickListener;
import unnamed.CheckedShopLinkClickListener;
import unnamed.DetailPageLoader;
import unnamed.FavoriteClickListener;
import unnamed.MoreFavoritesClickListener;
import unnamed.FeedItem;
import unnamed.FeedItemAdapter;
import unnamed.DetailFetchRunnable;
import unnamed.FirstItemOpenClickListener;
import unnamed.GalleryTouchListener;
import unnamed.PersonalCenterFetchRunnable;
import unnamed.OwnerProfileClickListener;
import unnamed.PictureAdapter;
import unnamed.DetailCommentSendClickListener;
import unnamed.SecondItemOpenClickListener;
import unnamed.ShopIdActionClickListener;
import unnamed.ShopOwnerProfileClickListener;
import unnamed.TaskCancelListener;
import unnamed.ThirdItemOpenClickListener;
import unnamed.SkuBuyNowClickListener;
import unnamed.DismissClickListener;
import unnamed.ExpandClickListener;
import unnamed.ExpandToggleClickListener;
import unnamed.CommentsTabClickListener;
import unnamed.ImagePagerAdapter;
import unnamed.LoadingDialog;
import unnamed.PictureGalleryClickListener;
import unnamed.QuantityChangeListener;
import unnamed.SkuSelectAllClickListener;
import unnamed.SkuSelectClickListener;
import unnamed.DescriptionTabClickListener;
import unnamed.FavoritesTabClickListener;
import unnamed.WeShopItemInfo;

/**
 * An item's page: the picture pager, title, price and stock, favourites, the shop block, the
 * comments / description / favourites tabs, and the panel that chooses SKU and count for the cart
 * and buy-now buttons.
 */
public class WeShopDetailPageView extends LinearLayout {

	/** The picture pager; its steps may be asked for from the auto-scroll thread. */
	public static class Gallery extends AdapterViewFlipper {
		/**
		 * Used to repost a step that was asked for off the main thread.
		 */
		private final Handler main = new Handler(Looper.getMainLooper());

		Gallery(Context context) {
			super(context);
		}

		@Override
		public int getSelectedItemPosition() {
			// AdapterViewFlipper shows one child at a time, so the displayed child is reported as
			// the selected position.
			return getDisplayedChild();
		}

		@Override
		public void showNext() {
			// Off the main thread, the step is posted and runs again on the main thread, where it
			// takes the first branch; views are only changed on the UI thread.
			if (Looper.myLooper() == Looper.getMainLooper())
				super.showNext();
			else
				main.post(this::showNext);
		}

		@Override
		public void showPrevious() {
			// The same rerouting as showNext, for stepping back.
			if (Looper.myLooper() == Looper.getMainLooper())
				super.showPrevious();
			else
				main.post(this::showPrevious);
		}
	}

	private BaseActivity activity;
	private ActionItem actionItem;
	private WeShopItemInfo detail;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog loadingDialog;
	private Gallery gallery;
	/**
	 * True when the item has at least one picture.
	 */
	private boolean galleryShown;
	private boolean userScrolled;
	private boolean scrollBackward;
	private TextView priceText, stockText, totalText, cartBadge, statusText, favoriteCountText;
	private ImageView favoriteIcon;
	private View favoriteListContainer, moreFavoritesView, panel, arrowView, emptyView, contentView;
	private GridView pictureListView;
	private PictureAdapter pictureAdapter;
	private MyRange counter;
	/**
	 * Empty until buildPanel fills them, so loops over the options do nothing before then.
	 */
	private MyBorderTextView[] rowViews = new MyBorderTextView[0];
	private MyBorderTextView[] columnViews = new MyBorderTextView[0];
	/**
	 * -1 means no row or column has been chosen, and a skuId of -1 means no SKU has been picked.
	 */
	private int rowIndex = -1, columnIndex = -1;
	private long skuId = -1;
	/**
	 * Starts from the parsed default price and is replaced through setPrice.
	 */
	private double unitPrice;
	/**
	 * The panel starts collapsed with no animation running.
	 */
	private boolean collapsed = true, animating;
	/**
	 * How many pixels of the panel's height are on screen, kept between 0 and the panel height.
	 */
	private int panelShown;
	private EditText commentEdit;
	private String replyText;
	private long replyCommentId, replyUserId;
	private ListView commentListView;
	private FeedItemAdapter commentAdapter;
	private TextView emptyTextView;
	private View[] tabs;
	private TextView[] tabLabels;
	private InputMethodManager inputMethodManager;
	/**
	 * Held so that code given only this view can reach these tasks through the getters.
	 */
	private AsyncTask cartCountTask, detailExtraTask;
	/**
	 * Stays null when the item has fewer than two pictures.
	 */
	private Thread autoScroll;

	public WeShopDetailPageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bind(BaseActivity activity, ActionItem actionItem, WeShopItemInfo detail) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.detail = detail;
		loadingDialog = LoadingDialog.create(activity);
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The default price must parse as a number; otherwise parseDouble throws and bind stops
		// here, before any view is added.
		unitPrice = Double.parseDouble(detail.priceInfo.defaultPrice);
		// An empty title leaves the activity's header as it was.
		if (detail.item.title.length() > 0)
			activity.setHeaderTitle(detail.item.title, null);
		// The frame is also installed as the activity's touch layer, with GalleryTouchListener as
		// the activity's touch listener, so touches on the page reach this view.
		FrameLayout frame = activity.touchLayout = activity.new TouchLayer();
		// Height 0 with weight 1 lets the frame take all the height above the bottom bar, which is
		// added last.
		addView(frame, new LayoutParams(-1, 0, 1));
		activity.touchEventListener = new GalleryTouchListener(this);
		ScrollView scroll = new ScrollView(activity);
		frame.addView(scroll);
		LinearLayout body = vertical();
		scroll.addView(body);

		gallery = new Gallery(activity);
		gallery.setAdapter(new ImagePagerAdapter(this, detail.item.imageUrls));
		gallery.setOnItemClickListener(new unnamed.AlbumItemClickListener(this));
		galleryShown = !detail.item.imageUrls.isEmpty();
		FrameLayout galleryFrame = new FrameLayout(activity);
		galleryFrame.addView(gallery);
		galleryFrame.setOnClickListener(new PictureGalleryClickListener(this));
		// The gallery is 73.9% as tall as the screen is wide, using integer division: a 1080 px
		// wide screen gives 1080*739/1000 = 798 px.
		body.addView(galleryFrame, new LayoutParams(-1, activity.screenWidth * 739 / 1000));
		// Auto-scroll runs only with two or more pictures. The thread is a daemon, so it does not
		// keep the process alive, and it is interrupted on detach.
		if (detail.item.imageUrls.size() > 1) {
			autoScroll = new Thread(new AutoScrollRunnable(this));
			autoScroll.setDaemon(true);
			autoScroll.start();
		}
		body.addView(text(detail.item.title, 18));
		priceText = text(detail.priceInfo.getText().toString(), 18);
		priceText.setTextColor(0xffe4393c);
		body.addView(priceText);
		// Each # in the weshop_item_stock string is replaced with the stock count.
		body.addView(text(activity.getString(R.string.weshop_item_stock).replace("#", String.valueOf(detail.item.stock)), 14));

		LinearLayout favoriteRow = horizontal();
		favoriteIcon = new ImageView(activity);
		favoriteIcon.setImageResource(detail.item.favorited ? R.drawable.icon_star_checked : R.drawable.icon_star);
		favoriteRow.addView(favoriteIcon, new LayoutParams(dp(32), dp(32)));
		favoriteIcon.setOnClickListener(new FavoriteClickListener(this));
		favoriteCountText = text("", 14);
		favoriteRow.addView(favoriteCountText);
		TextView share = text(activity.getString(R.string.Share), 14);
		share.setOnClickListener(new unnamed.ShareClickListener(this));
		favoriteRow.addView(share);
		body.addView(favoriteRow);
		// Called only once favoriteCountText exists, because it writes into that label.
		resetFavoriteState(this);

		LinearLayout shopBlock = horizontal();
		TextView shopName = text(detail.shop.name, 16);
		shopName.setOnClickListener(new ShopIdActionClickListener(this));
		shopBlock.addView(shopName);
		TextView owner = text(activity.getString(R.string.weshop_shop_owner), 14);
		// Which profile listener is used depends on whether the shop has an owner user id above 0.
		owner.setOnClickListener(detail.shop.ownerUserId > 0 ? new ShopOwnerProfileClickListener(this) : new OwnerProfileClickListener(this));
		shopBlock.addView(owner);
		// fetchState.fetchOk chooses both the label and which runnable the tap starts on a new
		// thread.
		statusText = text(activity.getString(detail.fetchState.fetchOk ? R.string.CheckedIn : R.string.weshop_checkin), 14);
		statusText.setOnClickListener(v -> new Thread(detail.fetchState.fetchOk ? new PersonalCenterFetchRunnable(this) : new DetailFetchRunnable(this)).start());
		shopBlock.addView(statusText);
		body.addView(shopBlock);
		// The enter-shop entry is added only when the shop's action has a non-zero type.
		if (detail.shop.actionItem.actionType != 0) {
			TextView enter = text(activity.getString(R.string.weshop_enter_shop), 14);
			enter.setOnClickListener(detail.shop.ownerUserId > 0 ? new CheckedShopLinkClickListener(this) : new CheckedLinkClickListener(this));
			body.addView(enter);
		}
		LinearLayout menu = horizontal();
		OnClickListener[] menuListeners = {new FirstItemOpenClickListener(this), new SecondItemOpenClickListener(this), new ThirdItemOpenClickListener(this)};
		// At most three entries, one per fixed listener: five menu items show the first three, and
		// one item shows one.
		for (int i = 0; i < Math.min(3, detail.shopMenu.size()); i++) {
			TextView entry = text(detail.shopMenu.get(i).title, 14);
			entry.setOnClickListener(menuListeners[i]);
			menu.addView(entry);
		}
		body.addView(menu);

		LinearLayout tabBar = horizontal();
		tabLabels = new TextView[] {text(activity.getString(R.string.weshop_tab_comments), 16), text(activity.getString(R.string.weshop_tab_description), 16), text(activity.getString(R.string.weshop_tab_favorites), 16)};
		tabLabels[0].setOnClickListener(new CommentsTabClickListener(this));
		tabLabels[1].setOnClickListener(new DescriptionTabClickListener(this));
		tabLabels[2].setOnClickListener(new FavoritesTabClickListener(this));
		for (TextView label : tabLabels)
			tabBar.addView(label, new LayoutParams(0, -2, 1));
		body.addView(tabBar);

		LinearLayout comments = vertical();
		commentListView = new ListView(activity) {
			@Override
			protected void onMeasure(int widthSpec, int heightSpec) {
				// Measuring with a huge AT_MOST height makes the list report its full content
				// height, so all rows show inside the outer ScrollView; shifting right by 2 keeps
				// the size within MeasureSpec's 30-bit size field.
				super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
			}
		};
		emptyView = commentListView;
		comments.addView(commentListView);
		commentAdapter = new FeedItemAdapter(this, detail.history.items);
		commentListView.setAdapter(commentAdapter);
		// The all-comments entry appears only when the comment action has a non-zero type.
		if (detail.actionInfo.action.actionType != 0) {
			TextView all = text(activity.getString(R.string.weshop_all_comments), 14);
			all.setOnClickListener(new DetailActionClickListener(this));
			comments.addView(all);
		}
		emptyTextView = text(activity.getString(R.string.weshop_no_comments), 14);
		contentView = emptyTextView;
		comments.addView(emptyTextView);
		// While the adapter holds no rows, the list hides itself and shows this text instead.
		commentListView.setEmptyView(emptyTextView);
		LinearLayout inputRow = horizontal();
		commentEdit = new EditText(activity);
		commentEdit.setBackgroundResource(R.drawable.searchbar_item_bg);
		inputRow.addView(commentEdit, new LayoutParams(0, -2, 1));
		Button send = new Button(activity);
		send.setText(R.string.weshop_comment_send);
		send.setOnClickListener(new DetailCommentSendClickListener(this));
		inputRow.addView(send);
		comments.addView(inputRow);

		TextView description = text(detail.item.description, 14);

		LinearLayout favorites = vertical();
		favoriteListContainer = favorites;
		pictureListView = new GridView(activity) {
			@Override
			protected void onMeasure(int widthSpec, int heightSpec) {
				// Same full-height measuring as the comment list, so every favourite shows inside
				// the scroll view.
				super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
			}
		};
		pictureListView.setNumColumns(6);
		favorites.addView(pictureListView);
		pictureAdapter = new PictureAdapter(this, detail.item.favoriteList);
		pictureListView.setAdapter(pictureAdapter);
		moreFavoritesView = text(activity.getString(R.string.weshop_more_favorites), 14);
		// Shown only when the favourite count exceeds six, one full grid row: a count of 6 hides
		// it and 7 shows it.
		moreFavoritesView.setVisibility(detail.item.favoriteCount > 6 ? VISIBLE : GONE);
		moreFavoritesView.setOnClickListener(new MoreFavoritesClickListener(this));
		favorites.addView(moreFavoritesView);
		// Kept in the same order as tabLabels, so setTab's index picks the matching content and
		// label.
		tabs = new View[] {comments, description, favorites};
		for (View tab : tabs)
			body.addView(tab);
		setTab(0);

		panel = buildPanel();
		// INVISIBLE, unlike GONE, still lays the panel out, so getHeight returns its real size for
		// changePanelHeight.
		panel.setVisibility(INVISIBLE);
		// Bottom gravity places the panel over the lower part of the scroll view, inside the same
		// frame.
		frame.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));

		LinearLayout bar = horizontal();
		FrameLayout cart = new FrameLayout(activity);
		cart.addView(text(activity.getString(R.string.cart_badge), 16));
		cartBadge = text("", 12);
		cartBadge.setBackgroundColor(0xffe4393c);
		// Hidden until something shows a cart count in it.
		cartBadge.setVisibility(GONE);
		cart.addView(cartBadge, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.RIGHT));
		cart.setOnClickListener(new OpenCartClickListener(this));
		bar.addView(cart, new LayoutParams(0, -2, 1));
		TextView unpaidOrders = text(activity.getString(R.string.order_hint_unpaid), 14);
		unpaidOrders.setOnClickListener(new FilterType3ClickListener(this));
		bar.addView(unpaidOrders, new LayoutParams(0, -2, 1));
		arrowView = text("^", 16);
		arrowView.setOnClickListener(new ExpandClickListener(this));
		bar.addView(arrowView);
		Button addToCart = new Button(activity);
		addToCart.setText(R.string.weshop_add_to_cart);
		addToCart.setOnClickListener(new ExpandToggleClickListener(this));
		bar.addView(addToCart, new LayoutParams(0, -2, 1));
		Button buyNow = new Button(activity);
		buyNow.setText(R.string.weshop_buy_now);
		// Buy-now uses the item's own buy action when its type is non-zero, and the SKU-based
		// purchase otherwise.
		buyNow.setOnClickListener(detail.item.buyAction.actionType != 0 ? new BuyNowClickListener(this) : new SkuBuyNowClickListener(this));
		bar.addView(buyNow, new LayoutParams(0, -2, 1));
		addView(bar);
		// The activity's refresh callback is set to a DetailPageLoader holding this view and the
		// current detail.
		activity.refreshCallback = new DetailPageLoader(this, detail);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// interrupt only signals the auto-scroll thread; the thread ends when its runnable reacts
		// to the interrupt.
		new TaskCancelListener(this).cancel();
		if (autoScroll != null)
			autoScroll.interrupt();
	}

	/** Shows comments as the page's comment preview. */
	public static void showComments(WeShopDetailPageView v, java.util.ArrayList<FeedItem> comments) {
		// Also stored in detail, so later reads of detail.history.items see the new comments; a
		// fresh adapter replaces the old one.
		v.detail.history.items = comments;
		v.commentAdapter = new FeedItemAdapter(v, comments);
		v.commentListView.setAdapter(v.commentAdapter);
	}

	/** The SKU options (rows, then columns), the count and the total. */
	private View buildPanel() {
		LinearLayout box = vertical();
		box.setBackgroundColor(0xffffffff);
		WeShopItemInfo.SkuData sku = detail.skuData;
		// Rows and columns get different listeners; an empty option list adds no heading and
		// yields an empty array.
		rowViews = options(box, sku.rowName, sku.rows, new SkuSelectClickListener(this));
		columnViews = options(box, sku.columnName, sku.columns, new SkuSelectAllClickListener(this));
		stockText = text("", 14);
		box.addView(stockText);
		counter = new MyRange(activity);
		counter.setOnChange(new QuantityChangeListener(this));
		box.addView(counter);
		// The total starts at one unit: a default price of 12.5 shows the symbol followed by
		// 12.50.
		totalText = text(detail.priceInfo.symbol + String.format("%.2f", unitPrice), 16);
		box.addView(totalText);
		return box;
	}

	private MyBorderTextView[] options(LinearLayout box, String name, java.util.List<String> values, OnClickListener listener) {
		// The array is sized from values first, so an empty list returns a zero-length array and
		// adds nothing to box.
		MyBorderTextView[] views = new MyBorderTextView[values.size()];
		if (values.isEmpty())
			return views;
		box.addView(text(name, 14));
		LinearLayout line = horizontal();
		for (int i = 0; i < views.length; i++) {
			views[i] = new MyBorderTextView(activity);
			views[i].setText(values.get(i));
			views[i].setOnClickListener(listener);
			line.addView(views[i]);
		}
		box.addView(line);
		return views;
	}

	private LinearLayout vertical() {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(VERTICAL);
		return layout;
	}

	private LinearLayout horizontal() {
		LinearLayout layout = new LinearLayout(getContext());
		// Relies on LinearLayout's default horizontal orientation, and only centres children
		// vertically.
		layout.setGravity(Gravity.CENTER_VERTICAL);
		return layout;
	}

	private TextView text(String value, int size) {
		TextView view = new TextView(getContext());
		view.setText(value);
		view.setTextSize(size);
		// The padding is in raw pixels, unlike sizes passed through dp().
		view.setPadding(8, 8, 8, 8);
		return view;
	}

	private int dp(int dp) {
		return unnamed.NetworkUtil.dpToPx(getContext(), dp);
	}

	/** Shows one of the tabs: 0 comments, 1 description, 2 favourites. */
	public void setTab(int index) {
		// tabs and tabLabels share indices; an index outside 0..2 hides every tab and greys every
		// label.
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setVisibility(i == index ? VISIBLE : GONE);
			tabLabels[i].setTextColor(i == index ? 0xffe4393c : 0xff333333);
		}
	}

	/** Recomputes which column options can be sold with the chosen row. */
	public static void resetColumnViews(WeShopDetailPageView v) {
		int columns = v.detail.skuData.columns.size();
		for (int j = 0; j < columns; j++) {
			// skus is a row-major grid, so with 3 columns, row 1 and column 2 is index 1*3+2 = 5,
			// and null there means that pair has no SKU. Call this only after a row has been
			// chosen, since rowIndex must be 0 or more.
			boolean sold = v.detail.skuData.skus[v.rowIndex * columns + j] != null;
			v.columnViews[j].setEnabled(sold);
			// A chosen column that the new row does not sell is unchecked, and columnIndex goes
			// back to -1.
			if (!sold && j == v.columnIndex) {
				v.columnViews[j].setChecked(false);
				v.columnIndex = -1;
			}
		}
	}

	/** Moves the panel by delta pixels of its height (positive shows more of it). */
	public static void changePanelHeight(WeShopDetailPageView v, int delta) {
		// Clamped to 0..panel height: with a height of 400 and 350 shown, a delta of +100 gives
		// 400 and a delta of -500 gives 0.
		v.panelShown = Math.max(0, Math.min(v.panel.getHeight(), v.panelShown + delta));
		// Translation is height minus shown, so 0 shown pushes the bottom-aligned panel fully
		// below the frame's edge and the full height leaves it in place.
		v.panel.setTranslationY(v.panel.getHeight() - v.panelShown);
	}

	/** The favourite count label. */
	public static void resetFavoriteState(WeShopDetailPageView v) {
		// Each # in the weshop_favorite_count string becomes the item's current favourite count.
		v.favoriteCountText.setText(v.activity.getString(R.string.weshop_favorite_count).replace("#", String.valueOf(v.detail.item.favoriteCount)));
	}

	/** A message dialog on the page. */
	public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.Ok, new DismissClickListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopDetailPageView v) {
		return v.actionItem;
	}

	public static WeShopItemInfo getDetail(WeShopDetailPageView v) {
		return v.detail;
	}

	public static Handler getHandler(WeShopDetailPageView v) {
		return v.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopDetailPageView v) {
		return v.loadingDialog;
	}

	public static long getItemId(WeShopDetailPageView v) {
		return v.detail.item.itemId;
	}

	public static long getSkuId(WeShopDetailPageView v) {
		return v.skuId;
	}

	public static void setSkuId(WeShopDetailPageView v, long skuId) {
		v.skuId = skuId;
	}

	public static MyRange getCounter(WeShopDetailPageView v) {
		return v.counter;
	}

	public static void setPrice(WeShopDetailPageView v, double price) {
		v.unitPrice = price;
		// Only the price line changes here; totalText is left for the caller to recompute.
		v.priceText.setText(v.detail.priceInfo.symbol + String.format("%.2f", price));
	}

	public static double getUnitPrice(WeShopDetailPageView v) {
		return v.unitPrice;
	}

	public static TextView getTotalText(WeShopDetailPageView v) {
		return v.totalText;
	}

	public static TextView getStockText(WeShopDetailPageView v) {
		return v.stockText;
	}

	public static TextView getCartBadge(WeShopDetailPageView v) {
		return v.cartBadge;
	}

	public static TextView getStatusText(WeShopDetailPageView v) {
		return v.statusText;
	}

	public static MyBorderTextView[] getRowViews(WeShopDetailPageView v) {
		return v.rowViews;
	}

	public static MyBorderTextView[] getColumnViews(WeShopDetailPageView v) {
		return v.columnViews;
	}

	public static int getRowIndex(WeShopDetailPageView v) {
		return v.rowIndex;
	}

	public static void setRowIndex(WeShopDetailPageView v, int index) {
		v.rowIndex = index;
	}

	public static int getColumnIndex(WeShopDetailPageView v) {
		return v.columnIndex;
	}

	public static void setColumnIndex(WeShopDetailPageView v, int index) {
		v.columnIndex = index;
	}

	public static View getPanel(WeShopDetailPageView v) {
		return v.panel;
	}

	public static View getArrowView(WeShopDetailPageView v) {
		return v.arrowView;
	}

	public static boolean isCollapsed(WeShopDetailPageView v) {
		return v.collapsed;
	}

	public static void setCollapsed(WeShopDetailPageView v, Boolean collapsed) {
		v.collapsed = collapsed;
	}

	public static boolean isAnimating(WeShopDetailPageView v) {
		return v.animating;
	}

	public static void setAnimating(WeShopDetailPageView v, boolean animating) {
		v.animating = animating;
	}

	public static Gallery getGallery(WeShopDetailPageView v) {
		return v.gallery;
	}

	public static boolean isGalleryShown(WeShopDetailPageView v) {
		return v.galleryShown;
	}

	public static void setUserScrolled(WeShopDetailPageView v, boolean scrolled) {
		v.userScrolled = scrolled;
	}

	public static boolean isScrollBackward(WeShopDetailPageView v) {
		return v.scrollBackward;
	}

	public static void setScrollBackward(WeShopDetailPageView v, boolean backward) {
		v.scrollBackward = backward;
	}

	public static void setCartCountTask(WeShopDetailPageView v, AsyncTask task) {
		v.cartCountTask = task;
	}

	public static void setDetailExtraTask(WeShopDetailPageView v, AsyncTask task) {
		v.detailExtraTask = task;
	}

	public static PictureAdapter getPictureAdapter(WeShopDetailPageView v) {
		return v.pictureAdapter;
	}

	public static void setPictureAdapter(WeShopDetailPageView v, PictureAdapter adapter) {
		v.pictureAdapter = adapter;
	}

	public static FeedItemAdapter getCommentAdapter(WeShopDetailPageView v) {
		return v.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView v, FeedItemAdapter adapter) {
		v.commentAdapter = adapter;
	}

	public static AsyncTask getCartCountTask(WeShopDetailPageView v) {
		return v.cartCountTask;
	}

	public static AsyncTask getDetailExtraTask(WeShopDetailPageView v) {
		return v.detailExtraTask;
	}

	public static ImageView getFavoriteIcon(WeShopDetailPageView v) {
		return v.favoriteIcon;
	}

	public static View getFavoriteListContainer(WeShopDetailPageView v) {
		return v.favoriteListContainer;
	}

	public static View getMoreFavoritesView(WeShopDetailPageView v) {
		return v.moreFavoritesView;
	}

	public static GridView getPictureListView(WeShopDetailPageView v) {
		return v.pictureListView;
	}

	public static EditText getCommentEdit(WeShopDetailPageView v) {
		return v.commentEdit;
	}

	public static String getReplyText(WeShopDetailPageView v) {
		return v.replyText;
	}

	public static void setInputText(WeShopDetailPageView v, String text) {
		v.replyText = text;
	}

	public static long getReplyCommentId(WeShopDetailPageView v) {
		return v.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView v, long id) {
		v.replyCommentId = id;
	}

	public static long getReplyUserId(WeShopDetailPageView v) {
		return v.replyUserId;
	}

	public static void setReplyUserId(WeShopDetailPageView v, long id) {
		v.replyUserId = id;
	}

	public static InputMethodManager inputMethodManager(WeShopDetailPageView v) {
		return v.inputMethodManager;
	}

	public static ListView getCommentListView(WeShopDetailPageView v) {
		return v.commentListView;
	}

	public static View getEmptyView(WeShopDetailPageView v) {
		return v.emptyView;
	}

	public static View getContentView(WeShopDetailPageView v) {
		return v.contentView;
	}

	public static TextView getEmptyTextView(WeShopDetailPageView v) {
		return v.emptyTextView;
	}
}
