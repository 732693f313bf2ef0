/*
 * Runs on a worker thread started by CityItemClickListener and fetches the sub-cities of the
 * tapped city by its id. A failed answer or an exception shows an alert on the UI thread, and an
 * answer without children shows a no-sub-region alert. An answer with children opens a new city
 * list one level deeper, with request code 60234, so SelectCityResultListener receives its result.
 * The progress dialog from the click is dismissed on every path.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * 
 * @classFunction 加载下级城市清单
 */
final class CityLoader implements Runnable
{
  
  /**
   * Click listener whose owner adapter and position pick the city to load.
   */
  private CityItemClickListener parent;
  
  CityLoader(final CityItemClickListener cityItemClickListener)
  {
    super();
    this.parent=cityItemClickListener;
  }
  
  /**
   * 跨层次列表数据获取
   */
  @Override
  public final void run()
  {
    try
    {
      final CityListResult res = ApiClient.getCityList(
          WeShopSelectCityView.getActivity(this.parent.owner.view),
          ((CityInfo)this.parent.owner.cities.get(this.parent.position)).id);
      // 错误处理
      if (res.status.success != true)
      {
        // Dialogs need the main thread, so the message is shown from there.
        WeShopSelectCityView.getActivity(this.parent.owner.view).runOnUiThread(() ->
        new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.parent.owner.view))
        .setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.AppTip)
        .setMessage(res.status.message)
        .setNeutralButton(R.string.JsAlertOk, new ErrorDialogListener(this))
        .show());
      }
      else if (res.hasChildren == true)
      {
        // Example: if the selected chain holds [A] and B was tapped, the chain becomes [A, B] and
        // res.cities [c1, c2] becomes [A, B, c1, c2]. The new screen gets level 2 and preCity [A,
        // B], and B is then removed so this screen's chain is [A] again.
        WeShopSelectCityView.getSelectedCities(this.parent.owner.view).add((CityInfo)this.parent.owner.cities.
            get(this.parent.position));
        
        // 进一步加载子城市清单
        final Intent intent = new Intent(WeShopSelectCityView.getActivity(this.parent.owner.view),BaseActivity.class);
        final Bundle extras = new Bundle();
        // Prepending the chain makes the ancestors the leading rows; in the example, rows 0 and 1
        // of the level-2 screen are A and B, the rows CityItemClickListener treats as back
        // navigation.
        res.cities.addAll(0, WeShopSelectCityView.getSelectedCities(this.parent.owner.view));
        extras.putSerializable("cityListInfo", res);
        extras.putInt("level", WeShopSelectCityView.getLevel(this.parent.owner.view)+1);
        // The clone keeps [A, B] for the child even though the next step shrinks the shared chain.
        extras.putParcelableArrayList("preCity",
            (ArrayList<CityInfo>)WeShopSelectCityView.getSelectedCities(this.parent.owner.view).clone());
        
        // Removing the last entry undoes the add above, so returning to this screen leaves its
        // chain as it was before the tap.
        WeShopSelectCityView.getSelectedCities(this.parent.owner.view).remove(
            WeShopSelectCityView.getSelectedCities(this.parent.owner.view).size()-1);
        intent.putExtras(extras);
        
        final ActionItem action = new ActionItem();
        action.actionType = 200005; // Action ID：共用城市清单
        intent.putExtra("ActionItem", action);
        // Request code 60234 is the one SelectCityResultListener acts on.
        WeShopSelectCityView.getActivity(this.parent.owner.view).startActivityForResult(intent, 60234);
      }
      else
      {
        // 没有下级城市
        WeShopSelectCityView.getActivity(this.parent.owner.view).runOnUiThread(() ->
        new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.parent.owner.view))
        .setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.AppTip)
        .setMessage(R.string.weshop_no_sub_region)
        .setNeutralButton(R.string.JsAlertOk, new NoCityDialogListener(this))
        .show());
      }
      
      WeShopSelectCityView.getProgressDialog(this.parent.owner.view).dismiss();
    }
        
    catch (Exception e)
    {
      // The dialog is also dismissed on failure, so it is never left showing, and the failure is
      // shown as the error answer is.
      WeShopSelectCityView.getProgressDialog(this.parent.owner.view).dismiss();
      WeShopSelectCityView.getActivity(this.parent.owner.view).runOnUiThread(() ->
      new AlertDialog.Builder(WeShopSelectCityView.getActivity(this.parent.owner.view))
      .setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.AppTip)
      .setMessage(R.string.load_failed)
      .setNeutralButton(R.string.JsAlertOk, new ErrorDialogListener(this))
      .show());
      
      e.printStackTrace();
    }
  }
}
