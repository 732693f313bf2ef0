package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.main;

/**
 * Click listener for the home row: it starts the main activity with CLEAR_TOP and SINGLE_TOP, so
 * an existing main instance is brought forward, activities above it close, and it gets the intent
 * through onNewIntent instead of being recreated.
 */
final class OpenMainClickListener implements View.OnClickListener {
    private ImageListAdapter adapter;

    OpenMainClickListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.context.startActivity(intent);
    }
}
