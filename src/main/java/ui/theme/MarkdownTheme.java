/*
 * Holds the styling values for rendered markdown and applies them to Android Paint objects, with
 * one apply method per element kind. Values are gathered in the nested Builder, and build passes
 * it to the constructor, which copies each value once into a final field. A zero color, a zero
 * size or a null typeface means unset. In that case the apply methods keep the paint's own value,
 * fall back to a related theme value, or derive one from the paint's current color or text size.
 * The thematic break and table border widths default to -1 in the Builder, which leaves the
 * paint's stroke width as it is.
 */
package ui.theme;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.Size;

import java.util.Arrays;
import java.util.Locale;

import drawing.Colors;
import drawing.DimensionScaler;

/**
 * A configuration of a set of theme attributes to apply when configuring the provided Android Span's.
 * 样式
 *
 */
@SuppressWarnings({"WeakerAccess", "unused", "UnusedReturnValue"})
public class MarkdownTheme {

    // Multipliers of the paint's current text size for heading levels 1 to 6, used when no
    // headingSizes were set; level 2 on a 16px paint gives 16 × 1.50 = 24px.
    public static final float[] DEFAULT_HEADING_SIZES = new float[]{
            2.00f, 1.50f, 1.17f, 1.00f, 0.83f, 0.67f
    };

    // Zero means unset, and applyLinkStyle then uses the paint's own linkColor.
    public final int linkColor;
    public final boolean underlineLinks;
    // Also bounds the corner radius in resolveCornerRadius and is the base for a zero
    // marginBottom.
    public final int marginTop;
    // Read through getMarginBottom, which replaces zero with a quarter of marginTop.
    public final int marginBottom;
    public final int blockQuoteColor;
    public final int thematicBreakColor;
    // Applied as a stroke width only when zero or more; the Builder default of -1 leaves the paint
    // unchanged.
    public final int thematicBreakWidth;
    public final Typeface headingTypeface;
    // Null means DEFAULT_HEADING_SIZES; the array is the Builder's own, not a copy, so writes to
    // it after build still reach this theme.
    public final float[] headingSizes;
    public final int tableHeaderColor;
    public final int tableBorderWidth;
    // getTableBorderColor falls back from this to bulletColor, then to a color derived from the
    // paint.
    public final int tableBorderColor;
    public final int listItemColor;
    // Unlike the other two widths, zero here means unset and leaves the paint's stroke width
    // alone.
    public final int listItemStrokeWidth;
    // Zero means unset, and resolveCornerRadius then returns its upper bound.
    public final int cornerRadius;
    public final int indent;

    // The block values also serve as fallbacks for the matching inline values in applyInlineStyle.
    @ColorInt
    public final int blockColor;
    @ColorInt
    public final int inlineColor;
    @Nullable
    public final Typeface blockTypeface;
    @Nullable
    public final Typeface inlineTypeface;
    @Px
    public final int blockTextSize;
    @Px
    public final int inlineTextSize;
    // Zero means derive from the paint; also the second choice for the table border color.
    @ColorInt
    public final int bulletColor;

    // Copies each builder value once through the Builder's static getters, so later reassignment
    // of the builder's fields doesn't affect this theme; no value is checked or defaulted here,
    // that happens in the apply methods.
    public MarkdownTheme(@NonNull MarkdownTheme.Builder builder) {
        linkColor = Builder.getLinkColor(builder);
        underlineLinks = Builder.getUnderlineLinks(builder);
        marginBottom = Builder.getMarginBottom(builder);
        marginTop = Builder.getMarginTop(builder);
        blockQuoteColor = Builder.getBlockQuoteColor(builder);
        thematicBreakColor = Builder.getThematicBreakColor(builder);
        thematicBreakWidth = Builder.getThematicBreakWidth(builder);
        headingTypeface = Builder.getHeadingTypeface(builder);
        headingSizes = Builder.getHeadingSizes(builder);
        tableHeaderColor = Builder.getTableHeaderColor(builder);
        tableBorderWidth = Builder.getTableBorderWidth(builder);
        inlineColor = Builder.getInlineColor(builder);
        tableBorderColor = Builder.getTableBorderColor(builder);
        indent = Builder.getIndent(builder);
        listItemColor = Builder.getListItemColor(builder);
        listItemStrokeWidth = Builder.getListItemStrokeWidth(builder);
        cornerRadius = Builder.getCornerRadius(builder);
        blockColor = Builder.getBlockColor(builder);
        bulletColor = Builder.getBulletColor(builder);
        blockTypeface = Builder.getBlockTypeface(builder);
        inlineTypeface = Builder.getInlineTypeface(builder);
        blockTextSize = Builder.getBlockTextSize(builder);
        inlineTextSize = Builder.getInlineTextSize(builder);
    }

    @NonNull
    public static Builder createDefaultBuilder(@NonNull Context context) {
        // Sets only spacing and widths, each passed through a DimensionScaler made from the
        // context; colors, typefaces and text sizes stay zero or null, so their fallbacks apply.
        DimensionScaler scaler = DimensionScaler.from(context);
        // marginBottom is set explicitly, so getMarginBottom returns it rather than a quarter of
        // marginTop; cornerRadius stays zero, so resolveCornerRadius returns its bound.
        return new Builder()
                .setIndent(scaler.scale(8))
                .setMarginTop(scaler.scale(24))
                .setMarginBottom(scaler.scale(4))
                .setListItemStrokeWidth(scaler.scale(1))
                .setThematicBreakWidth(scaler.scale(1))
                .setTableBorderWidth(scaler.scale(4));
    }

    /**
     * Updates the provided Paint to add the theme similar to BlockQuoteSpan styling.
     * 是根据paint的字体颜色设置引言背景色
     *
     * @param paint the Paint instance to apply the styles to
     */
    public void applyBlockQuoteStyle(@NonNull Paint paint) {
        // A zero theme color means unset, and the fill becomes Colors.withAlpha over the paint's
        // current color with 25, read before setColor replaces it.
        int blockQuoteColor = this.blockQuoteColor;
        if (blockQuoteColor == 0) {
            blockQuoteColor = Colors.withAlpha(paint.getColor(), 25);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(blockQuoteColor);
    }

    /**
     * Updates the provided Paint to add the theme similar to Inline code styling.
     * 用来处理内联行
     *
     * @param paint the Paint instance to apply the styles to
     */
    public void applyInlineStyle(@NonNull Paint paint) {
        // Each inline value falls back to its block counterpart, and a zero color after that
        // leaves the paint's color unchanged.
        int color = this.inlineColor != 0 ? this.inlineColor : this.blockColor;
        if (color != 0) {
            paint.setColor(color);
        }
        Typeface typeface = this.inlineTypeface != null ? this.inlineTypeface : this.blockTypeface;
        // With a typeface chosen, a missing size keeps the paint's text size; only the monospace
        // path shrinks it.
        if (typeface != null) {
            paint.setTypeface(typeface);
            int textSize = this.inlineTextSize > 0 ? this.inlineTextSize : this.blockTextSize;
            if (textSize > 0) {
                paint.setTextSize(textSize);
            }
        } else {
            paint.setTypeface(Typeface.MONOSPACE);
            int inlineTextSize = this.inlineTextSize > 0 ? this.inlineTextSize : this.blockTextSize;
            if (inlineTextSize > 0) {
                paint.setTextSize(inlineTextSize);
            } else {
                // With no size configured, the existing size is scaled, so 20px becomes 17.4px.
                paint.setTextSize(paint.getTextSize() * 0.87F);
            }
        }
    }

    /**
     * 设置代码块的字体颜色、字体和字号
     *
     * @param paint the Paint instance to apply the styles to
     */
    public void applyBlockStyle(@NonNull Paint paint) {
        // Same rules as applyInlineStyle, without the inline-to-block fallbacks.
        if (this.blockColor != 0) {
            paint.setColor(this.blockColor);
        }

        if (this.blockTypeface != null) {
            paint.setTypeface(this.blockTypeface);
            if (this.blockTextSize > 0) {
                paint.setTextSize(this.blockTextSize);
            }
        } else {
            paint.setTypeface(Typeface.MONOSPACE);
            if (this.blockTextSize > 0) {
                paint.setTextSize(this.blockTextSize);
            } else {
                paint.setTextSize(paint.getTextSize() * 0.87F);
            }
        }

    }

    /**
     * Updates the provided Paint to add the theme similar to ThematicBreakSpan styling.
     * 是根据paint的字体颜色设置分割线颜色
     *
     * @param paint the Paint instance to apply the styles to
     */
    public void applyThematicBreakStyle(@NonNull Paint paint) {
        // The derived color uses 75 where block quotes, bullets and tables use 25.
        int color = thematicBreakColor != 0 ? thematicBreakColor : Colors.withAlpha(paint.getColor(), 75);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // Zero passes this check and is applied, which for an Android Paint means a hairline
        // stroke; only a negative width, such as the Builder's -1, keeps the paint's width.
        if (thematicBreakWidth >= 0) {
            paint.setStrokeWidth(thematicBreakWidth);
        }
    }

    /**
     * Updates the provided Paint to add the theme similar to HeadingSpan styling. Provided heading size is 1-indexed,
     * which means `1` represents `H1`, `2` represents `H2` and so on.
     *
     * @param paint        the Paint instance to apply the styles to
     * @param headingLevel the level of the heading that this span represents.
     */
    @SuppressWarnings("WeakerAccess")
    public void applyHeadingStyle(@NonNull Paint paint, @IntRange(from = 1, to = 6) int headingLevel) {
        // Without a heading typeface the current typeface is kept, and synthetic bold is turned on
        // instead.
        if (this.headingTypeface == null) {
            paint.setFakeBoldText(true);
        } else {
            paint.setTypeface(this.headingTypeface);
        }

        float[] localSizes = this.headingSizes != null ? this.headingSizes : DEFAULT_HEADING_SIZES;
        // Levels up to the array's length pass; with four custom sizes, level 5 throws
        // IllegalStateException naming the level and the sizes.
        if (localSizes == null || localSizes.length < headingLevel) {
            throw new IllegalStateException(String.format(Locale.US,
                    "Supplied heading level: %d is invalid, where configured heading sizes are: `%s`",
                    headingLevel,
                    Arrays.toString(localSizes)));
        }

        // Scales the paint's current size rather than setting it, so calling this twice on one
        // paint compounds; H1 on a 20px paint becomes 40px.
        paint.setTextSize(paint.getTextSize() * localSizes[headingLevel - 1]);
    }

    /**
     * Updates the provided Paint to add the theme similar to URLSpan styling.
     * 设置链接颜色及下划线
     *
     * @param paint the TextPaint instance to apply the styles to
     */
    public void applyLinkStyle(@NonNull TextPaint paint) {
        // Set every time, to false as well when underlineLinks is off, so an underline already on
        // the paint is cleared.
        paint.setUnderlineText(underlineLinks);
        if (this.linkColor != 0) {
            paint.setColor(this.linkColor);
        } else {
            // linkColor here is the TextPaint's own link color field.
            paint.setColor(paint.linkColor);
        }
    }

    /**
     * Updates the provided Paint to add the theme similar to list item styling.
     *
     * @param paint the Paint instance to apply the styles to
     */
    public void applyListItemStyle(@NonNull Paint paint) {
        // A zero color keeps the paint's color; a zero width keeps its stroke width.
        paint.setColor(listItemColor == 0 ? paint.getColor() : listItemColor);
        if (listItemStrokeWidth != 0) {
            paint.setStrokeWidth(listItemStrokeWidth);
        }
    }

    /**
     * Updates the provided Paint to add the theme similar to Table rendering styling.
     *
     * @param paint the Paint instance to apply the styles to
     */
    public void applyTableStyle(@NonNull Paint paint) {
        // Header fill color, derived from the paint with 25 when unset; the border width follows
        // the same zero-or-more rule as the thematic break width.
        int color = this.tableHeaderColor != 0 ? this.tableHeaderColor : Colors.withAlpha(paint.getColor(), 25);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        if (this.tableBorderWidth >= 0) {
            paint.setStrokeWidth(this.tableBorderWidth);
        }
    }

    /**
     * 返回 页边上距
     *
     * @return 页边上距
     */
    public int getMarginTop() {
        return this.marginTop;
    }

    /**
     * 为0时取页边上距的四分之一
     *
     * @return 页边下距
     */
    public int getMarginBottom() {
        // Rounds the quarter half up: marginTop 30 gives 7.5 + 0.5 = 8, and marginTop 24 gives
        // 6.5, truncated to 6.
        return this.marginBottom == 0 ? (int) ((float) this.marginTop * 0.25F + 0.5F) : this.marginBottom;
    }

    /**
     * 取 页边上距 与 参数 中较小者的一半作为上限；圆角半径不为0且不超过上限时返回圆角半径，否则返回上限
     *
     * @param availableCornerRadius 可用尺寸
     * @return 返回圆角半径
     */
    public int resolveCornerRadius(int availableCornerRadius) {
        // Integer division: marginTop 24 and available 10 give a bound of 5, so a cornerRadius of
        // 8 becomes 5, 4 stays 4, and zero also returns 5.
        int maxCornerRadius = Math.min(this.marginTop, availableCornerRadius) / 2;
        return this.cornerRadius != 0 && this.cornerRadius <= maxCornerRadius ? this.cornerRadius : maxCornerRadius;
    }

    /**
     * 返回圆点颜色
     *
     * @param paint 画笔
     * @return 圆点颜色
     */
    public int getBulletColor(@NonNull Paint paint) {
        return bulletColor != 0 ? bulletColor : Colors.withAlpha(paint.getColor(), 25);
    }

    /**
     * 返回表格边框颜色
     *
     * @param paint 画笔
     * @return 表格边框颜色
     */
    public int getTableBorderColor(@NonNull Paint paint) {
        // Three-step fallback: this theme's own border color, then bulletColor, then the
        // paint-derived color; with only bulletColor set, bulletColor is returned.
        int tableBorderColor = this.tableBorderColor != 0 ? this.tableBorderColor : this.bulletColor;
        return tableBorderColor != 0 ? tableBorderColor : Colors.withAlpha(paint.getColor(), 25);
    }

    /**
     * 返回缩进
     *
     * @return indent
     */
    public int getIndent() {
        return this.indent;
    }

    // Mutable holder with public fields. Values without a setter, such as linkColor, inlineColor
    // or the typefaces, are set by assigning the field directly. Untouched fields keep Java
    // defaults, except underlineLinks (true) and thematicBreakWidth and tableBorderWidth (-1).
    public static class Builder {
        public int linkColor;
        public boolean underlineLinks = true;
        public float[] headingSizes;
        public int thematicBreakColor;
        /**
         * -1 marks unset, because zero would be applied as a real width.
         */
        public int thematicBreakWidth = -1;
        public Typeface headingTypeface;
        public int tableHeaderColor;
        public int tableBorderWidth = -1;
        public int tableBorderColor;
        public int indent;
        public int listItemColor;
        public int listItemStrokeWidth;
        public int cornerRadius;
        public int marginTop;
        public int marginBottom;
        public int blockQuoteColor;
        @ColorInt
        public int blockColor;
        @ColorInt
        public int inlineColor;
        @ColorInt
        public int bulletColor;
        @Nullable
        public Typeface blockTypeface;
        @Nullable
        public Typeface inlineTypeface;
        @Px
        public int blockTextSize;
        @Px
        public int inlineTextSize;

        public Builder() {
        }

        /**
         * These static getters are read by the MarkdownTheme constructor to copy each value.
         */
        public static int getLinkColor(Builder builder) {
            return builder.linkColor;
        }

        public static boolean getUnderlineLinks(Builder builder) {
            return builder.underlineLinks;
        }

        public static float[] getHeadingSizes(Builder builder) {
            return builder.headingSizes;
        }

        public static int getThematicBreakColor(Builder builder) {
            return builder.thematicBreakColor;
        }

        public static int getThematicBreakWidth(Builder builder) {
            return builder.thematicBreakWidth;
        }

        public static Typeface getHeadingTypeface(Builder builder) {
            return builder.headingTypeface;
        }

        public static int getTableHeaderColor(Builder builder) {
            return builder.tableHeaderColor;
        }

        public static int getTableBorderWidth(Builder builder) {
            return builder.tableBorderWidth;
        }

        public static int getMarginBottom(Builder builder) {
            return builder.marginBottom;
        }

        public static int getMarginTop(Builder builder) {
            return builder.marginTop;
        }

        public static int getIndent(Builder builder) {
            return builder.indent;
        }

        public static int getBlockQuoteColor(Builder builder) {
            return builder.blockQuoteColor;
        }

        public static int getListItemColor(Builder builder) {
            return builder.listItemColor;
        }

        public static int getListItemStrokeWidth(Builder builder) {
            return builder.listItemStrokeWidth;
        }

        public static int getCornerRadius(Builder builder) {
            return builder.cornerRadius;
        }

        public static int getBlockColor(Builder builder) {
            return builder.blockColor;
        }

        public static int getInlineColor(Builder builder) {
            return builder.inlineColor;
        }

        public static int getBulletColor(Builder builder) {
            return builder.bulletColor;
        }

        public static int getTableBorderColor(Builder builder) {
            return builder.tableBorderColor;
        }

        public static Typeface getBlockTypeface(Builder builder) {
            return builder.blockTypeface;
        }

        public static Typeface getInlineTypeface(Builder builder) {
            return builder.inlineTypeface;
        }

        public static int getBlockTextSize(Builder builder) {
            return builder.blockTextSize;
        }

        public static int getInlineTextSize(Builder builder) {
            return builder.inlineTextSize;
        }

        /**
         * 设置列表线条宽度
         *
         * @param listItemStrokeWidth listItemStrokeWidth
         * @return Builder
         */
        @NonNull
        public Builder setListItemStrokeWidth(@Px int listItemStrokeWidth) {
            this.listItemStrokeWidth = listItemStrokeWidth;
            return this;
        }

        /**
         * 设置圆角半径
         *
         * @param cornerRadius cornerRadius
         * @return Builder
         */
        @NonNull
        public Builder setCornerRadius(@Px int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        /**
         * 设置缩进
         *
         * @param indent indent
         * @return Builder
         */
        @NonNull
        public Builder setIndent(@Px int indent) {
            this.indent = indent;
            return this;
        }

        /**
         * 设置代码块字体颜色
         *
         * @param blockColor blockColor
         * @return Builder
         */
        @NonNull
        public Builder setBlockColor(@ColorInt int blockColor) {
            this.blockColor = blockColor;
            return this;
        }

        /**
         * 设置代码块字号
         *
         * @param blockTextSize blockTextSize
         * @return Builder
         */
        @NonNull
        public Builder setBlockTextSize(@Px int blockTextSize) {
            this.blockTextSize = blockTextSize;
            return this;
        }

        /**
         * 设置分割线宽度
         *
         * @param thematicBreakWidth thematicBreakWidth
         * @return Builder
         */
        @NonNull
        public Builder setThematicBreakWidth(@Px int thematicBreakWidth) {
            // Pass a negative value to leave the paint's stroke width as it is.
            this.thematicBreakWidth = thematicBreakWidth;
            return this;
        }

        /**
         * 设置标题字体大小
         *
         * @param headingSizes headingSizes
         * @return Builder
         */
        @NonNull
        public Builder setHeadingSizes(@NonNull @Size(6L) float[] headingSizes) {
            // Stored without copying. The @Size annotation asks for six entries but is not
            // enforced at run time, so a shorter array makes applyHeadingStyle throw for the
            // higher levels.
            this.headingSizes = headingSizes;
            return this;
        }

        /**
         * 设置列表颜色
         *
         * @param listItemColor listItemColor
         * @return Builder
         */
        @NonNull
        public Builder setListItemColor(@ColorInt int listItemColor) {
            this.listItemColor = listItemColor;
            return this;
        }

        /**
         * 设置表格头颜色
         *
         * @param tableHeaderColor tableHeaderColor
         * @return Builder
         */
        @NonNull
        public Builder setTableHeaderColor(@ColorInt int tableHeaderColor) {
            this.tableHeaderColor = tableHeaderColor;
            return this;
        }

        /**
         * 设置表格边框宽度
         *
         * @param tableBorderWidth tableBorderWidth
         * @return Builder
         */
        @NonNull
        public Builder setTableBorderWidth(@Px int tableBorderWidth) {
            this.tableBorderWidth = tableBorderWidth;
            return this;
        }

        /**
         * 设置页边上距
         *
         * @param marginTop marginTop
         * @return Builder
         */
        @NonNull
        public Builder setMarginTop(@Px int marginTop) {
            this.marginTop = marginTop;
            return this;
        }

        /**
         * 设置页边下距
         *
         * @param marginBottom marginBottom
         * @return Builder
         */
        @NonNull
        public Builder setMarginBottom(@Px int marginBottom) {
            // Zero brings back the quarter-of-marginTop value from getMarginBottom.
            this.marginBottom = marginBottom;
            return this;
        }

        /**
         * 创建
         *
         * @return MarkdownTheme
         */
        @NonNull
        public MarkdownTheme build() {
            // Each call makes a new theme from the current values, so one builder can produce
            // several themes that share only the headingSizes array.
            return new MarkdownTheme(this);
        }
    }
}
