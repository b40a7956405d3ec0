package cryptores;

import cn.belnorex.supery.R;

/** Views of the crypto detail list items, one per R.id of the same name. */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int chPctTv = R.id.chPctTv;
    public static final int infoDesTv = R.id.infoDesTv;
    public static final int infoTitleTv = R.id.infoTitleTv;
    public static final int linkNameTv = R.id.linkNameTv;
    public static final int mDateTV = R.id.mDateTV;
    public static final int mSourceTV = R.id.mSourceTV;
    public static final int mTitleTV = R.id.mTitleTV;
    public static final int pctNameTv = R.id.pctNameTv;
    public static final int tv_desc = R.id.tv_desc;
    public static final int tv_title = R.id.tv_title;
}
