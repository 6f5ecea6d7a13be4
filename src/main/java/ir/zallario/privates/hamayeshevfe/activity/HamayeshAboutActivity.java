/*
 * Shows the fixed conference "about" screen by handing a logo, a title and a list of paragraphs to
 * the _StaticActivity constructor. After the base onCreate it also makes the frame_programmer
 * section visible, which this screen adds.
 */
package ir.zallario.privates.hamayeshevfe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ir.zallario.privates.hamayeshevfe.R;

public class HamayeshAboutActivity extends _StaticActivity<HamayeshAboutActivity> {
    /**
     * Each entry is one paragraph; several carry inline <b> and <br/> tags, so whatever shows them
     * has to handle that markup.
     */
    private static final String[] TEXTS = {
            "همایش ارتباطات و فناوری اطلاعات هر ساله با محوریت آخرین دستاوردها و فناوری‌های حوزه ارتباطات و با تمرکز بر راهکارهای پیشرو خدمات‌سانی در این حوزه در تهران برگزار می‌شود.",
            "طی شش دوره گذشته این همایش به ترتیب به موضوعات مدیریت ICT، مدیریت و راهبری دیتاسنتر، شبکه نسل آینده (NGN)، تجارت الکترونیک در فضای شبکه نسل آینده، رگولاتوری و خلاقیت و نوآوری در سرویس و محتوا برگزار شده است.",
            "همراه با رشد و توسعه کارایی و کاربرد دستگاه‌های همراه هوشمند، نیز طیف گسترده خدمات ارائه شده و قابل ارائه بر بستر شبکه‌های ارتباطی موبایل، هفتمین همایش ارتباطات و فناوری اطلاعات اسفندماه سال جاری با موضوع ابزارهای هوشمند، رونق اقتصادی، دولت همراه برگزار خواهد شد.",
            "<b>محورهای همایش هفتم (ابزارهای هوشمند، رونق اقتصادی، دولت همراه)</b>",
            "نقش ابزارهای هوشمند و دولت همراه در توانمندسازی اجتماعی<br/>ابزارهای هوشمند و تسهیل دریافت خدمات دولتی و عمومی<br/>دولت همراه و توسعه نظام رفاه و تامین اجتماعی<br/>ابزارهای هوشمند و تحول شیوه‌های آموزشی<br/>ابزارهای هوشمند و شکل‌گیری زنجیره اطلاعات بهداشت و سلامت<br/>الزامات زیرساخت‌های فنی و حقوقی در دولت همراه",
            "<b>نقش ابزارهای هوشمند در رونق اقتصادی</b><br/>ابزارهای هوشمند و پرداخت‌های الکترونیک<br/>ابزارهای هوشمند و توسعه بازار مالی<br/>ابزارهای هوشمند و توسعه صنعت گردشگری<br/>ابزارهای هوشمند، اشتغال و توسعه کارآفرینی",
            "<b>اعضای شورای سیاست‌گذاری</b><br/>رئیس شورا: بهمن نیک‌نام<br/>دبیرکل همایش: کیوان آرمان<br/>دبیر کمیته علمی: فرهاد روشن‌دل<br/>پرویز سپهر، سیاوش مهرآیین، ناصر کوهستانی، یاشار دلاور و کورش بامداد",
            "<b>تماس با دبیرخانه همایش</b><br/>نشانی:شهر نمونه خیابان نمونه ،پلاک 1طبقه 1<br/>تلفکس: 55501234-55505678<br/>ایمیل:‌info@hamayesh.example"

    };

    /**
     * Uses a plain explicit intent with no FLAG_ACTIVITY_NEW_TASK, so the context passed in should
     * be an Activity.
     */
    public static void show(Context context) {
        final Intent intent = new Intent(context, HamayeshAboutActivity.class);
        context.startActivity(intent);
    }

    public HamayeshAboutActivity() {
        // The content goes in through the constructor, so it is already in place by the time
        // onCreate runs.
        super(R.drawable.logo_new, "درباره همایش", TEXTS);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, which sets up the inherited screen, and reveals a section
        // left hidden on other static screens.
        frame_programmer.setVisibility(View.VISIBLE);
    }
}
