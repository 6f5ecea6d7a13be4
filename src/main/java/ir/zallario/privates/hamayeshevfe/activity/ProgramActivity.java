/*
 * Shows the conference schedule as a table built from the XML text returned by
 * Static.getPrograms(). A header row always comes first. Then one row is added for each item
 * element under an items element, with the background colour alternating from row to row. When the
 * text is null or empty, a single row with an update button takes the place of the data rows. The
 * table is filled only from onCreate, so anything stored after that is seen only when the screen
 * is created again.
 */
package ir.zallario.privates.hamayeshevfe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.app.Static;
import ir.zallario.privates.hamayeshevfe.widgets.ButtonView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ProgramActivity extends _Activity<ProgramActivity> {

	/**
	 * Starts this screen from any Context and passes no extras.
	 */
	public static void show(Context context) {
		Intent intent = new Intent(context, ProgramActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// false means no title feature and true builds the base layout; that must happen before
		// setContentView2 and the header setters, which use views found by uiMakeBase.
		super.onCreate(savedInstanceState, false, true);
		setContentView2(R.layout.activity_program);

		setHeaderTitle("زمان بندی همایش");
		setHeaderIconResource(R.drawable.schedule);

		fillTable();
	}

	private void fillTable() {
		TableLayout table = (TableLayout) findViewById2(R.id.table);
		// Clearing first means a repeat call rebuilds the table instead of adding to it.
		table.removeAllViews();
		TableRow row = (TableRow) getLayoutInflater().inflate(
				R.layout.program_table_header, null);
		table.addView(row, new TableRow.LayoutParams(
				TableRow.LayoutParams.MATCH_PARENT,
				TableRow.LayoutParams.WRAP_CONTENT));
		String _xml = Static.getPrograms();
		// A null string and an empty string both go to the else branch.
		if ((_xml != null) && (_xml.length() > 0)) {
			org.jsoup.nodes.Document document = Jsoup.parse(_xml);
			// Matches every item nested at any depth under an items element, in document order.
			Elements itemE = document.select("items item");
			// cat flips before each row is inflated, so rows 1, 2 and 3 get gray_dark, gray and
			// gray_dark; null items are skipped without flipping it.
			boolean cat = false;
			for (Element item : itemE) {
				if (item != null) {
					cat = !cat;
					String date, time, title;
					try {
						// A missing date child makes first() return null, and the
						// NullPointerException from html() is caught, leaving null, which TextView
						// shows as empty text; html() gives inner markup, so tags inside are shown
						// as literal text.
						date = item.select("date").first().html();
					} catch (Throwable t) {
						date = null;
					}

					try {
						time = item.select("time").first().html();
					} catch (Throwable t) {
						time = null;
					}

					try {
						title = item.select("title").first().html();
					} catch (Throwable t) {
						title = null;
					}

					// Inflated with no parent, so the XML root's layout params are not applied;
					// addView below supplies them.
					row = (TableRow) getLayoutInflater().inflate(
							R.layout.program_table_content, null);
					row.setBackgroundResource(cat ? R.color.gray_dark
							: R.color.gray);
					((TextView) row.findViewById(R.id.title)).setText(title);
					((TextView) row.findViewById(R.id.time)).setText(time);
					((TextView) row.findViewById(R.id.date)).setText(date);

					table.addView(row, new TableRow.LayoutParams(
							TableRow.LayoutParams.MATCH_PARENT,
							TableRow.LayoutParams.WRAP_CONTENT));
				}
			}
		} else {
			row = (TableRow) getLayoutInflater().inflate(
					R.layout.program_table_null, null);
			((ButtonView) row.findViewById(R.id.update))
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Starts the sync and closes the screen without waiting for the
							// result.
							Static.asyncSyncControls(getContext());
							ProgramActivity.this.finish();
						}
					});

			table.addView(row, new TableRow.LayoutParams(
					TableRow.LayoutParams.MATCH_PARENT,
					TableRow.LayoutParams.WRAP_CONTENT));
		}
	}

}
