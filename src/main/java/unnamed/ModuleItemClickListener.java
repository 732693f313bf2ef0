package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3780845.view.ModulePageView;

/**
 * Handles a choice from the result's action list.
 */
public final class ModuleItemClickListener implements DialogInterface.OnClickListener {
	private ActionResult result;
	private Context ui;
	private CharSequence[] items;
	private ModulePageView pagev;
	
	public ModuleItemClickListener(ModulePageView pagev, ActionResult result, Context ui, CharSequence[] items) {
		this.pagev = pagev;
        this.result = result;
        this.ui = ui;
        this.items = items;
    }
	public void onClick(DialogInterface dialog, int item) {
	    // Indexes below actions.size() run that action. An index equal to the size retries unless
	    // retry is disabled, and other indexes do nothing. For example, with 3 actions item 3
	    // retries.
	    if(item < result.actions.size()){
			ActionLauncher.startContextAction(ui, (ActionItem) result.actions.get(item), null);
	    }
	    else if(item == result.actions.size() && !result.noMore){
		    new Thread(ModulePageView.getLoadTask(pagev)).start();
	    }
	    else{
	    	CharSequence[] items = this.items;
	    }
	}
}
