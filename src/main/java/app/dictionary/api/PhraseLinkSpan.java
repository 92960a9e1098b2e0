/*
 * A clickable text span that carries a phrase; a tap passes the clicked view and that phrase to
 * the LinkClickListener, which decides what to open.
 */
package app.dictionary.api;

import android.text.style.ClickableSpan;
import android.view.View;

import app.ui.link.LinkClickListener;

public final class PhraseLinkSpan extends ClickableSpan {
    public final LinkClickListener listener;
    public final String text;

    public PhraseLinkSpan(LinkClickListener listener, String text) {
        super();
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        listener.onLinkClick(view, text);
    }
}
