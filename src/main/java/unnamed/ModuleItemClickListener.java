package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3780845.view.ModulePageView;

/**
 * Handles a choice from the result's action list.
 */
public final class ModuleItemClickListener implements DialogInterface.OnClickListener {
	private ActionResult result;
	private Context context;
	private CharSequence[] items;
	private ModulePageView pagev;
	
	public ModuleItemClickListener(ModulePageView pagev, ActionResult result, Context context, CharSequence[] items) {
		this.pagev = pagev;
        this.result = result;
        this.context = context;
        this.items = items;
    }
	public void onClick(DialogInterface dialog, int which) {
	    // Indexes below actions.size() run that action. An index equal to the size retries unless
	    // retry is disabled, and other indexes do nothing. For example, with 3 actions index 3
	    // retries.
	    if(which < result.actions.size()){
			ActionLauncher.startContextAction(context, result.actions.get(which), null);
	    }
	    else if(which == result.actions.size() && !result.noMore){
		    new Thread(ModulePageView.getLoadTask(pagev)).start();
	    }
	}
}
