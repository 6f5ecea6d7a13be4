/*
 * A cancelable dialog with no title bar and three buttons. Two of them pass a fixed web address or
 * a mailto address to LinkUtils.open, and the third dismisses the dialog. onCreate registers the
 * dialog itself as the listener for all three, and onClick routes each click by view id.
 */
package ir.zallario.privates.hamayeshevfe.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import ir.zallario.libs.tools.utils.LinkUtils;
import ir.zallario.privates.hamayeshevfe.R;

public class ProgrammerDialog extends Dialog implements View.OnClickListener {

	public ProgrammerDialog(Context context) {
		super(context);
	}

	protected ProgrammerDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public ProgrammerDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; the platform throws if this
		// comes later.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.dialog_programmer);
		setCancelable(true);

		findViewById(R.id.button_blog).setOnClickListener(this);
		findViewById(R.id.button_email).setOnClickListener(this);
		findViewById(R.id.button_return).setOnClickListener(this);
	}

	private void clickButtonBlog(View v) {
		LinkUtils.open(getContext(), "http://developer.example");
	}

	private void clickButtonEmail(View v) {
		LinkUtils.open(getContext(), "mailto:info@developer.example");
	}

	private void clickButtonReturn(View v) {
		dismiss();
	}

	@Override
	public void onClick(View v) {
		// Ids that are not listed fall through and nothing happens.
		switch (v.getId()) {
		case R.id.button_blog:
			clickButtonBlog(v);
			break;
		case R.id.button_email:
			clickButtonEmail(v);
			break;
		case R.id.button_return:
			clickButtonReturn(v);
			break;
		}
	}

}
