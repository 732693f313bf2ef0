package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3780845.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
    
    private MapCardRunnable owner;
    
    DialClickListener(MapCardRunnable owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View arg0) {
        Uri u = Uri.parse("tel:"
            + MapCardActivity.getPlace(owner.activity).phone);
        Intent i = new Intent(Intent.ACTION_DIAL, u);
        owner.activity.startActivity(i);
    }
}
