/*
 * Dialog fragment that shows a message and a yes button, plus an optional title and no button,
 * each text given as a string resource. Companion.show stores the texts and listener on a new
 * instance before showing it, and onViewCreated reads them to fill or hide the views. The yes
 * button dismisses the dialog. When a listener is set, yes also treats it as a ClearCacheCallback,
 * clears the cache synchronously, shows a confirmation, and notifies and dismisses the callback's
 * owning dialog.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ids.ViewIds;
import app.cache.ClearAllCacheJob;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.prilario.apps.englishcommonerrortutorial.R;

public final class MessageDialog extends DialogFragment {

  public HashMap viewCache;
  public DialogCallback listener;
  /**
   * A title or no-button resource of 0 hides that view; the message and yes resources are always
   * applied.
   */
  public int titleRes;
  public int messageRes;
  public int yesRes;
  public int noRes;
  public static final Companion Companion = new Companion(null);

  public static final class Companion {

    /** Creates the dialog with the given texts and listener and shows it on the given manager. */
    public final MessageDialog show(FragmentManager manager, int title, int messageRes, int yesRes, int noRes,
                                    DialogCallback listener) {
      if (manager == null) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        throw null;
      }

      MessageDialog dialog = new MessageDialog();
      dialog.listener = listener;
      dialog.titleRes = title;
      dialog.messageRes = messageRes;
      dialog.yesRes = yesRes;
      dialog.noRes = noRes;
      // The fields are set before show because onViewCreated reads them when the view is built.
      dialog.show(manager, "MESSAGE_BOX");
      return dialog;
    }

    public Companion(DefaultConstructorMarker marker) {}
  }

  public static interface DialogCallback {}

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    HashMap hashMap = this.viewCache;
    if (hashMap != null) {
      hashMap.clear();
    }
  }

  @Override
  public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (inflater == null) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      throw null;
    }

    return inflater.inflate(R.layout.dialog_message, container, false);
  }

  @Override
  public void onCancel (DialogInterface dialog) {
    if (dialog == null) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      throw null;
    }
  }

  @Override
  public void onViewCreated (View view, Bundle savedInstanceState) {
    if (view == null) {
      Intrinsics.checkNotNullParameter(view, "view");
      throw null;
    }

    // For example, the confirmation built by the yes handler passes title 0, no 0 and a null
    // listener, so it shows only the message and a yes button that just dismisses.
    if (titleRes == 0) {
      TextView dialogTitleView = view.findViewById(ViewIds.dialog_title);
      Intrinsics.checkExpressionValueIsNotNull(dialogTitleView, "view.dialog_title");
      dialogTitleView.setVisibility(View.GONE);
    } else {
      ((AppCompatTextView) view.findViewById(ViewIds.dialog_title)).setText(titleRes);
    }

    ((AppCompatTextView) view.findViewById(ViewIds.dialog_msg)).setText(messageRes);
    ((AppCompatTextView)view.findViewById(ViewIds.dialog_yes)).setText(yesRes);

    if (noRes == 0) {
      TextView dialogNoView = view.findViewById(ViewIds.dialog_no);
      Intrinsics.checkExpressionValueIsNotNull(dialogNoView, "view.dialog_no");
      dialogNoView.setVisibility(View.GONE);
    } else {
      ((AppCompatTextView) view.findViewById(ViewIds.dialog_no)).setText(noRes);
    }


    ((AppCompatTextView) view.findViewById(ViewIds.dialog_yes)).setOnClickListener(new View.OnClickListener() {
      public final void onClick (View v) {
        dismiss();
        DialogCallback listener = MessageDialog.this.listener;
        // Without a listener, yes only dismisses; any listener that is not a ClearCacheCallback
        // makes the cast below throw.
        if (listener == null) return;
        ClearCacheCallback callback = (ClearCacheCallback) listener;

        // clear all cached data on click okay
        try {
          // Blocks the click thread until ClearAllCacheJob finishes, so the confirmation appears
          // only after the clear; an interruption surfaces as IllegalStateException.
          BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ClearAllCacheJob());
        } catch (InterruptedException e) {
          throw new IllegalStateException(e);
        }

        // show okay dialog
        MessageDialog.Companion.show(callback.manager, 0, R.string.cached_data_wiped, R.string.ok, 0, null);

        // notify the owner that the cache was cleared
        Function0<Unit> action = callback.dialog.onCacheCleared;
        if (action != null) action.invoke();

        // close the owner
        callback.dialog.dismiss();
      }
    });


    // add dialog no button listener
    if (noRes > 0) {
      ((AppCompatTextView)view.findViewById(ViewIds.dialog_no)).setOnClickListener(new View.OnClickListener() {
        // This handler is attached only for a positive noRes; the no button just dismisses, with
        // no callback.
        public final void onClick (View v) {
          dismiss();
        }
      });
    }
  }

  @Override
  public void onCreate (Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  public MessageDialog() {
  }
}
