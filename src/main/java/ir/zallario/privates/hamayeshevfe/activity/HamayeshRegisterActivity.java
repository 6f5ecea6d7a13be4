/*
 * Shows a fixed information screen by giving the generic _StaticActivity base a header drawable, a
 * title and an array of paragraphs through its constructor. Other screens open it with
 * show(context). After the base onCreate has run, this screen makes the inherited frame_download
 * view visible.
 */
package ir.zallario.privates.hamayeshevfe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ir.zallario.privates.hamayeshevfe.R;

public class HamayeshRegisterActivity extends _StaticActivity<HamayeshRegisterActivity> {

	/**
	 * Each element is one paragraph carrying inline HTML (<b>, <br/>), so whatever renders it must
	 * interpret markup rather than print it. Adjacent literals joined with + form a single
	 * element, so the array holds six entries.
	 */
	private static final String[] TEXTS = new String[] {
			"<b>ثبت‌نام در همایش</b><br/>هفتمین همایش ارتباطات و فناوری اطلاعات با موضوع ابزارهای هوشمند؛ رونق اقتصای، دولت همراه، 10 اسفند ماه 92 در هتل المپیک تهران با محورهای زیر برگزار می‌گردد:",
			"<b>نقش ابزارهای هوشمند و دولت همراه در توانمندسازی اجتماعی</b>",
			"ابزارهای هوشمند و تسهیل دریافت خدمات دولتی و عمومی<br/>"
					+ "دولت همراه و توسعه نظام رفاه و تامین اجتماعی<br/>"
					+ "ابزارهای هوشمند و تحول شیوه‌های آموزشی<br/>"
					+ "ابزارهای هوشمند و شکل‌گیری زنجیره اطلاعات بهداشت و سلامت<br/>"
					+ "الزامات زیرساخت‌های فنی و حقوقی در دولت همراه",
			"<b>نقش ابزارهای هوشمند در رونق اقتصادی</b><br/>"
					+ "ابزارهای هوشمند و پرداخت‌های الکترونیک<br/>"
					+ "ابزارهای هوشمند و توسعه بازار مالی<br/>"
					+ "ابزارهای هوشمند و توسعه صنعت گردشگری<br/>"
					+ "ابزارهای هوشمند، اشتغال و توسعه کارآفرینی",
			"<b>ویژگی مقالات</b><br/>مقالات ارسالی باید در برگیرنده جدیدترین دستاوردها، یافته‌ها و ایده‌های نظری و کاربردی در زمینه مرتبط با محورهای همایش باشند.<br/>مقالات ارسالی نباید قبلا منتشر یا همزمان به کنفرانس دیگری ارسال شده باشند. مشخصات کامل نویسنده به همراه یک قطعه عکس، نشانی دقیق، شماره تلفن و ایمیل در پایان مقاله درج شود.<br/>متن کامل مقالات تا تاریخ 15 بهمن 1392 به نشانی info@conference.example ارسال گردد.",
			"<b>ثبت‌نام در همایش</b><br/>"
					+ "علاقه‌مندان جهت حضور در همایش لازم است پس از تکمیل فرم ثبت نام (ارائه شده در همین نرم‌افزار و نیز قابل دریافت از وب‌سایت همایش)، مبلغ سه میلیون ریال وجه ثبت‌نام را به حساب دبیرخانه همایش (ذکر شده در فرم ثبت‌نام) واریز و اصل رسید بانکی را به همراه فرم تکمیل شده ثبت‌نام به دبیرخانه همایش ارسال نمایند." };

	/**
	 * A plain explicit intent with no extras is enough, because all content is fixed in code.
	 */
	public static void show(Context context) {
		Intent intent = new Intent(context, HamayeshRegisterActivity.class);
		context.startActivity(intent);
	}

	public HamayeshRegisterActivity() {
		super(R.drawable.register, "ثبت نام در همایش", TEXTS);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This runs after super.onCreate, so the base class finishes its own setup before this
		// inherited view is changed.
		frame_download.setVisibility(View.VISIBLE);
	}
}
