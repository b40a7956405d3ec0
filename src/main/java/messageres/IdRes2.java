package messageres;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class IdRes2 {
    private IdRes2() {
    }

    public static final int biv_icon = R.id.biv_icon;
    public static final int ct_message_bar = R.id.ct_message_bar;
    public static final int failed_loading_empty_layout = R.id.failed_loading_empty_layout;
    public static final int gl_left = R.id.gl_left;
    public static final int gl_right = R.id.gl_right;
    public static final int jump_group = R.id.jump_group;
    public static final int loading_view = R.id.loading_view;
    public static final int message_layout = R.id.message_layout;
    public static final int message_list_recycler_view = R.id.message_list_recycler_view;
    public static final int message_list_toolbar = R.id.message_list_toolbar;
    public static final int rl_view_info = R.id.rl_view_info;
    public static final int rv_message = R.id.rv_message;
    public static final int separator_line = R.id.separator_line;
    public static final int tv_message = R.id.tv_message;
    public static final int tv_message_summary = R.id.tv_message_summary;
    public static final int tv_message_time = R.id.tv_message_time;
    public static final int tv_message_title = R.id.tv_message_title;
    public static final int tv_time = R.id.tv_time;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_view_info = R.id.tv_view_info;
    public static final int virtual_status_bar = R.id.virtual_status_bar;
}
