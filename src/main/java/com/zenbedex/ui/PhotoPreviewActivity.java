/*
 * Shows a swipeable full-screen preview of images given as a list of path strings, starting at a
 * chosen index. start packs the list and index into the intent. initView wraps each path in a
 * PreviewItem for the pager adapter, and onDestroy releases the adapter.
 */
package com.zenbedex.ui;

import android.app.Activity;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;

import com.zenbedex.R;
import com.zenbedex.core.base.BaseActivity;
import com.zenbedex.widget.picturepreview.PreviewItem;
import com.zenbedex.widget.picturepreview.PreviewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewActivity extends BaseActivity {
    private ViewPager viewPager;
    private PreviewPagerAdapter previewAdapter;

    public static void start(Activity context, ArrayList<String> paths, int index) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putStringArrayListExtra("LIST", paths);
        intent.putExtra("index",index);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitleBarVisible(false);
        List<String> uris = new ArrayList<>();
        List<PreviewItem> itemList = new ArrayList<>();
        ArrayList<String> fileUris = getIntent().getStringArrayListExtra("LIST");
        int selectIndex = getIntent().getIntExtra("index",0);
        setContentView(R.layout.photo_preview);
        viewPager = (ViewPager)findViewById(com.zenbedex.finance.app.R.id.viewPager);
        previewAdapter = new PreviewPagerAdapter(this);
        viewPager.setAdapter(previewAdapter);
        for (String uri : fileUris) {
            itemList.add(new PreviewItem(this,uri));
        }
        previewAdapter.setItems(itemList);
        // An index at or past the list size is ignored and the pager keeps its first page. For
        // example, index 3 with three paths stays on page 0.
        if(selectIndex < (itemList.size())){
            viewPager.setCurrentItem(selectIndex);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        previewAdapter.release();
    }
}
