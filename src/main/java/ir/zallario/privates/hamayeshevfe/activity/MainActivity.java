/*
 * Home screen: it lays out activity_main without the shared header and without the home button in
 * the action bar. Each clickButton* method takes the clicked View, in the form of an Android
 * onClick handler, and opens one section through that screen's static show helper.
 */
package ir.zallario.privates.hamayeshevfe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.app.Static;

public class MainActivity extends _Activity<MainActivity> {
	public static void show(Context context) {
		Intent i = new Intent(context, MainActivity.class);
		context.startActivity(i);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, false, true);
		setContentView2(R.layout.activity_main);
		setHaveHeader(false);
		getActionBarView().setShowHome(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is checked on every resume, not only at creation, so a change to
		// Static.isRow3Visible() made while another screen was open shows up on return. GONE also
		// frees the row's space.
		findViewById2(R.id.row3).setVisibility(
				Static.isRow3Visible() ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// After the normal back handling, the activity finishes and System.exit(0) ends the whole
		// process, so leaving the home screen closes the app outright.
		finish();
		System.exit(0);
	}

	public void clickButtonArchive(View view) {
		ArchiveActivity.show(getContext());
	}

	public void clickButtonNews(View view) {
		NewsActivity.show(getContext());
	}

	public void clickButtonRegister(View view) {
		HamayeshRegisterActivity.show(getContext());
	}

	public void clickButtonSchedule(View view) {
		ProgramActivity.show(getContext());
	}

	public void clickButtonContact(View view) {
		HamayeshConnectActivity.show(getContext());
	}

	public void clickButtonAbout(View view) {
		HamayeshAboutActivity.show(getContext());
	}
}
