/*
 * Parses the server's HTML into spans and makes each embedded image tappable. The parse collects
 * every image address in order, then wraps each image in a clickable span that reports the full
 * list and that image's index. The link movement method lets both links and these spans take taps.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view for the server's HTML texts: links open, and a tap on an image hands the listener
 * every image address of the text and the tapped one's index.
 */
public class RichText extends AppCompatTextView {

    public interface OnRichTextImageClickListener {
        void imageClicked(List<String> urlList, int position);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String html, OnRichTextImageClickListener listener) {
        SpannableStringBuilder text = new SpannableStringBuilder(
                HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        List<String> urls = new ArrayList<>();
        // Addresses are collected in span order, so index i here matches image i below.
        for (ImageSpan image : images) urls.add(image.getSource());
        // With no listener, the images stay plain, but links still open.
        for (int i = 0; listener != null && i < images.length; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Every span shares the same list and differs only by position, so a viewer
                    // can page through all the images starting at the tapped one.
                    listener.imageClicked(urls, position);
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without this movement method, neither links nor the image spans would receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }
}
