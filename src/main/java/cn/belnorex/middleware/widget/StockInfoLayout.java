/*
 * A reminder row. bind fills a title with the name, the end date with a relative-day label, and
 * the content, then picks an icon by reminder type. Once the text is laid out, the row shows a
 * toggle if the first line is ellipsized. Tapping the title flips that toggle, which switches
 * between one truncated line and the full text. On attach, a background flash plays only for
 * eligible types whose end date is the server's current day, and only when preferences hold a
 * different end date for that user-and-type key.
 */
package cn.belnorex.middleware.widget;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.prefs.PreferenceFacade;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import cn.belnorex.data.network.entity.stock.StockInfoReminderResponse;
import cn.belnorex.middleware.helper.SkinColorHelper;
import cn.belnorex.middleware.manager.MiddlewareManager;
import cn.belnorex.skin.widget.SkinCompatConstraintLayout;

import java.util.Date;

import app.util.DateUtils;
import app.util.NumberParser;
import app.util.StringUtils;

public class StockInfoLayout extends SkinCompatConstraintLayout {
  /**
   * Set by bind; until then reminderData is null and type is 0.
   */
  public StockInfoReminderResponse.Data reminderData;
  public TextView titleView;
  public CheckBox reminderCheckBox;
  public String userKey;
  public long type;


  public StockInfoLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    initView(context);
  }

  private void initView(Context context) {
    View.inflate(context, LayoutIds.layoutStockInfo, this);
    titleView = findViewById(ResourceIds.stockInfoTitle);
    reminderCheckBox = findViewById(ResourceIds.stockInfoToggle);

    bindListeners();
  }

  private void bindListeners() {
    // Tapping the title toggles the checkbox, and the checkbox's listener then changes the line
    // mode.
    titleView.setOnClickListener(this::onContainerClick);
    reminderCheckBox.setOnCheckedChangeListener(this::onEllipsisToggled);
  }

  public void bind(StockInfoReminderResponse.Data data, String userKey) {
    reminderData = data;
    this.userKey = buildUserKey(userKey);
    // A type that cannot be parsed becomes 0, which gets the fallback icon and is never eligible
    // for the highlight.
    type = NumberParser.parseLongOrDefault(reminderData.getType(), 0L);

    setText(buildReminderText(data));
    setDrawableByType(type);
  }

  private void setDrawableByType(long type) {
    int drawableResId;

    // Types 3 and 4 share one icon, and 0 or any other value uses the fallback icon.
    if (type == 1) {
      drawableResId = DrawableIds.icReminderType1;
    } else if (type == 2) {
      drawableResId = DrawableIds.icReminderType2;
    } else if (type == 3 || type == 4) {
      drawableResId = DrawableIds.icReminderType3Or4;
    } else {
      drawableResId = DrawableIds.icReminderOther;
    }

    titleView.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
  }

  private void setText(CharSequence text) {
    titleView.setText(text);

    // Ellipsis data exists only after layout, so the check is posted to run once the new text has
    // been measured.
    titleView.post(this::updateEllipsis);
  }

  public final void onEllipsisToggled(CompoundButton buttonView, boolean isChecked) {
    // Checked means collapsed, cut at the end of one line. Unchecked removes both the ellipsis and
    // the single-line limit so the full text shows.
    titleView.setEllipsize(isChecked ? TextUtils.TruncateAt.END : null);
    titleView.setSingleLine(isChecked);
  }

  public final void onContainerClick(View view) {
    reminderCheckBox.toggle();
  }

  public final void updateEllipsis() {
    Layout layout = titleView.getLayout();
    // Only the first line's ellipsis count is read, and a null layout counts as zero.
    int ellipsisLine = layout != null ? layout.getEllipsisCount(0) : 0;
    if (ellipsisLine > 0) {
      // 显示全文按钮
      reminderCheckBox.setEnabled(true);
      reminderCheckBox.setVisibility(VISIBLE);
    }
  }

  public final String buildUserKey(String key) {
    // Appends the current user's id, so one caller key keeps a separate preference entry per user.
    // For example, key "k" and id "7" give "k7".
    return key + MiddlewareManager.INSTANCE.getUserProtocol().getUserId();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Before bind, type is 0, so shouldAnimate stops at the type check and never reads
    // reminderData.
    if (shouldAnimate()) {
      playHighlightAnimation();
    }
  }

  public final String buildReminderText(StockInfoReminderResponse.Data data) {
    // Produces "name: endDate ( label ) content". A system time that cannot be parsed becomes 0.
    return String.format("%s: %s %s", data.getName(), formatDateWithLabel(data.getEndDate(), NumberParser.parseLongValueOrDefault(data.getSystemTime(), 0L)), data.getContent());
  }

  public final String formatDateWithLabel(String endDate, long systemTime) {
    if (TextUtils.isEmpty(endDate)) {
      return "";
    }

    Date endDateObj = DateUtils.parseDate(endDate, "yyyy-MM-dd");
    // Formatting the Unix-second time as a day and parsing it back drops the time of day, so it
    // compares with the date-only end date.
    Date systemDate = DateUtils.parseDate(DateUtils.formatUnixSeconds(systemTime, "yyyy-MM-dd", ""), "yyyy-MM-dd");

    String dateTag = "";

    // A localized label is chosen when the end date equals the server day or falls one or two days
    // later. There is no label otherwise, or when the system day cannot be parsed.
    if (systemDate != null) {
      if (systemDate.equals(endDateObj)) {
        dateTag = getContext().getString(StringIds.today);
      } else if (DateUtils.addDays(systemDate, 1).equals(endDateObj)) {
        dateTag = getContext().getString(StringIds.tomorrow);
      } else if (DateUtils.addDays(systemDate, 2).equals(endDateObj)) {
        dateTag = getContext().getString(StringIds.dayAfterTomorrow);
      }
    }

    // With an end date one day after the system day, the result is the end date plus " ( ", the
    // tomorrow text and " ) ". Without a label it is the end date alone.
    return endDate.concat(!TextUtils.isEmpty(dateTag) ? String.format(" ( %s ) ", dateTag) : dateTag);
  }

  public final boolean checkAndMarkShown() {
    String endDate = StringUtils.nullToEmpty(reminderData.getEndDate());
    // The key is built per user and type. For example, userKey "k7" and type 1 give
    // STOCK_INFO_REMINDER_KEYk7_1.
    String key = "STOCK_INFO_REMINDER_KEY" + userKey + "_" + type;
    String expDate = PreferenceFacade.readStringWithSuffix(key, "");
    // Returns true when the stored end date differs from the current one and then stores the
    // current one, so the same end date does not flash twice for this key.
    boolean shouldShow = !expDate.equals(endDate);

    if (shouldShow) {
      PreferenceFacade.writeStringWithSuffix(key, "", endDate);
    }

    return shouldShow;
  }

  public final void playHighlightAnimation() {
    // Fades the background from 0 through the highlight color and back to 0 over 2.5 s, ending
    // transparent. ArgbEvaluator blends each channel, because plain int interpolation would pass
    // through unrelated colors.
    ObjectAnimator bgColorAnim = ObjectAnimator.ofInt(this, "backgroundColor", 0, SkinColorHelper.getHighlightColor(getContext()), 0);
    bgColorAnim.setInterpolator(new DecelerateInterpolator());
    bgColorAnim.setDuration(2500);
    bgColorAnim.setRepeatCount(0);
    bgColorAnim.setRepeatMode(ValueAnimator.REVERSE);
    bgColorAnim.setEvaluator(new ArgbEvaluator());
    bgColorAnim.start();
  }

  public final boolean shouldAnimate() {
    // Order matters here: checkAndMarkShown writes to preferences, so it runs last and only when
    // the type and date checks pass.
    return isTypeEligible() && isEndDateToday() && checkAndMarkShown();
  }

  public final boolean isTypeEligible() {
    // Type 5 is eligible even though it shows the fallback icon.
    return type == 1 || type == 5;
  }

  public final boolean isEndDateToday() {
    Date endDate = DateUtils.parseDate(reminderData.getEndDate(), "yyyy-MM-dd");
    // Cuts the raw system time to a day, as formatDateWithLabel does. A time that cannot be parsed
    // gives null, so the method returns false.
    String sysTimeFmt = DateUtils.formatUnixSecondsString(reminderData.getSystemTime(), "yyyy-MM-dd", "");
    Date sysTime = DateUtils.parseDate(sysTimeFmt, "yyyy-MM-dd");
    return sysTime != null && sysTime.equals(endDate);
  }
}
