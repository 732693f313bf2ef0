/*
 * Opens the phone dialer prefilled with the phone number of the place currently shown on the map
 * card.
 */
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
    public final void onClick(View view) {
        Uri uri = Uri.parse("tel:"
            + MapCardActivity.getPlace(owner.activity).phone);
        // ACTION_DIAL only shows the number; the user still has to place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        owner.activity.startActivity(intent);
    }
}
