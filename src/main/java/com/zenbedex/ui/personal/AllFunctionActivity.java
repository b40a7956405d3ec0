/*
 * Shows an AllFunctionPanel by adding its content view to the content container of the activity
 * layout.
 */
package com.zenbedex.ui.personal;

import android.widget.FrameLayout;

import com.zenbedex.R;
import com.zenbedex.core.base.BaseActivity;

public class AllFunctionActivity extends BaseActivity {
  @Override
  public void setupContent() {
    setContentView(R.layout.activity_all_function);
      AllFunctionPanel view = new AllFunctionPanel(this);
    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.content_container);
    frameLayout.addView(view.getContentView());
  }
}
