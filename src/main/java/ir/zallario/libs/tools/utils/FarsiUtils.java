/*
 * Turns Arabic and Persian text into Unicode presentation-form glyphs, choosing each letter's
 * isolated, initial, medial or final form from its neighbours, and can map those glyphs back to
 * base letters. Convert does the shaping with the arrStruc table and the two joining sets, then
 * merges lam followed by alef into the lam-alef ligature. ArabicReverse can then put the result
 * into visual order. The TextView helpers route text and hints through Convert, and
 * isFarsiConversionNeeded switches shaping off globally.
 */
package ir.zallario.libs.tools.utils;

import android.widget.TextView;

public final class FarsiUtils {

	private FarsiUtils() {
	}

	public static boolean isFarsiConversionNeeded = true;
	
	/**
	 * This must equal the number of arrStruc entries. Convert searches only this many, and an
	 * index equal to this value means the letter was not found.
	 */
	private final static int N_DISTINCT_CHARACTERS = 43;

	/**
	 * This is the pair Convert produces for lam in initial form followed by alef, whose final and
	 * medial forms are the same glyph. It is replaced by szLa.
	 */
	private final static String szLamAndAlef = Character.toString('\uFEDF') + Character.toString('\uFE8E');
	private final static String szLamStickAndAlef = Character.toString('\uFEE0') + Character.toString('\uFE8E');
	private final static String szLa = Character.toString('\uFEFB');
	private final static String szLaStick = Character.toString('\uFEFC');

	private final static String szLamAndAlefWoosim = Character.toString('\u00E1') + Character.toString('\u00BB');
	private final static String szLamStickAndAlefWoosim = Character.toString('\u0090') + Character.toString('\u00BB');
	private final static String szLaWoosim = Character.toString('\u00D9');
	private final static String szLaStickWoosim = Character.toString('\u00D9');

	/**
	 * Each row is a base letter followed by its final, initial, medial and isolated forms, in
	 * constructor order. Letters that never join forward repeat their final and isolated glyphs as
	 * medial and initial. Where two rows share a glyph, as the two yeh letters do for initial and
	 * medial, ConvertToRealFarsi returns the earlier row's letter.
	 */
	static struc[] arrStruc = { new struc('\u0630', '\uFEAC', '\uFEAB', '\uFEAC', '\uFEAB'), new struc('\u062F', '\uFEAA', '\uFEA9', '\uFEAA', '\uFEA9'), new struc('\u062C', '\uFE9E', '\uFE9F', '\uFEA0', '\uFE9D'),
			new struc('\u062D', '\uFEA2', '\uFEA3', '\uFEA4', '\uFEA1'), new struc('\u062E', '\uFEA6', '\uFEA7', '\uFEA8', '\uFEA5'), new struc('\u0647', '\uFEEA', '\uFEEB', '\uFEEC', '\uFEE9'),
			new struc('\u0639', '\uFECA', '\uFECB', '\uFECC', '\uFEC9'), new struc('\u063A', '\uFECE', '\uFECF', '\uFED0', '\uFECD'), new struc('\u0641', '\uFED2', '\uFED3', '\uFED4', '\uFED1'),
			new struc('\u0642', '\uFED6', '\uFED7', '\uFED8', '\uFED5'), new struc('\u062B', '\uFE9A', '\uFE9B', '\uFE9C', '\uFE99'), new struc('\u0635', '\uFEBA', '\uFEBB', '\uFEBC', '\uFEB9'),
			new struc('\u0636', '\uFEBE', '\uFEBF', '\uFEC0', '\uFEBD'), new struc('\u0637', '\uFEC2', '\uFEC3', '\uFEC4', '\uFEC1'), new struc('\u0643', '\uFEDA', '\uFEDB', '\uFEDC', '\uFED9'),
			new struc('\u0645', '\uFEE2', '\uFEE3', '\uFEE4', '\uFEE1'), new struc('\u0646', '\uFEE6', '\uFEE7', '\uFEE8', '\uFEE5'), new struc('\u062A', '\uFE96', '\uFE97', '\uFE98', '\uFE95'),
			new struc('\u0627', '\uFE8E', '\uFE8D', '\uFE8E', '\uFE8D'), new struc('\u0644', '\uFEDE', '\uFEDF', '\uFEE0', '\uFEDD'), new struc('\u0628', '\uFE90', '\uFE91', '\uFE92', '\uFE8F'),
			new struc('\u064A', '\uFEF2', '\uFEF3', '\uFEF4', '\uFEF1'), new struc('\u0633', '\uFEB2', '\uFEB3', '\uFEB4', '\uFEB1'), new struc('\u0634', '\uFEB6', '\uFEB7', '\uFEB8', '\uFEB5'),
			new struc('\u0638', '\uFEC6', '\uFEC7', '\uFEC8', '\uFEC5'), new struc('\u0632', '\uFEB0', '\uFEAF', '\uFEB0', '\uFEAF'), new struc('\u0648', '\uFEEE', '\uFEED', '\uFEEE', '\uFEED'),
			new struc('\u0629', '\uFE94', '\uFE93', '\uFE93', '\uFE93'), new struc('\u0649', '\uFEF0', '\uFEEF', '\uFEF0', '\uFEEF'), new struc('\u0631', '\uFEAE', '\uFEAD', '\uFEAE', '\uFEAD'),
			new struc('\u0624', '\uFE86', '\uFE85', '\uFE86', '\uFE85'), new struc('\u0621', '\uFE80', '\uFE80', '\uFE80', '\uFE80'), new struc('\u0626', '\uFE8A', '\uFE8B', '\uFE8C', '\uFE89'),
			new struc('\u0623', '\uFE84', '\uFE83', '\uFE84', '\uFE83'), new struc('\u0622', '\uFE82', '\uFE81', '\uFE82', '\uFE81'), new struc('\u0625', '\uFE88', '\uFE87', '\uFE88', '\uFE87'),
			// Persian characters
			new struc('\u067E', '\uFB57', '\uFB58', '\uFB59', '\uFB56'), new struc('\u0686', '\uFB7B', '\uFB7C', '\uFB7D', '\uFB7A'), new struc('\u0698', '\uFB8B', '\uFB8A', '\uFB8B', '\uFB8A'),
			new struc('\u06A9', '\uFB8F', '\uFB90', '\uFB91', '\uFB8E'), new struc('\u06AF', '\uFB93', '\uFB94', '\uFB95', '\uFB92'), new struc('\u06CC', '\uFBFD', '\uFEF3', '\uFEF4', '\uFBFC'),
			new struc('\u06C0', '\uFBA5', '\uFBA4', '\uFBA5', '\uFBA4') };

	/**
	 * These are the Arabic combining marks U+064B to U+065E. Convert steps over them when looking
	 * for neighbouring letters.
	 */
	public static boolean isErab(char chIn) {
		return ((chIn >= 1611) && (chIn <= 1630));
	}
	
	private static boolean isEnd(int length, int currentIndex){
		if (currentIndex >= length){
			return true;
		}
		return false;
	}
	
    /**
     * Reverses the whole string, then reverses each run of digits and '/' back. For example, "ab
     * 12" becomes "12 ba" rather than "21 ba". A null input throws inside MakeReverse, is caught,
     * and comes back as null.
     */
    private final static String ArabicReverse(String s)
    {
    	try{
        String Out="";
        int i;
        s=MakeReverse(s);
        char[] chs=s.toCharArray();
        for(i=0;i<s.length();)
        {
            if(chs[i]>='0'&&chs[i]<='9')
            {
                // keep runs of digits (and '/') in their original order
                String rev="";
                while(!isEnd(s.length(),i)&&((chs[i]>='0'&&chs[i]<='9')||(chs[i]=='/')))
                {
                    rev+=chs[i];
                    i++;
                }
                rev=MakeReverse(rev);
                Out+=rev;
            }
            else{
                Out+=chs[i];
                i++;
            }
        }
        s=Out;
    	}
    	catch(Throwable e){

    	}
        return s;

    }
	/**
	 * Letters that join to the letter after them. A letter preceded by one of these takes a final
	 * or medial form.
	 */
	private final static boolean isFromTheSet1(char ch)
	{
		char[] theSet1 = { '\u062C', '\u062D', '\u062E', '\u0647', '\u0639', '\u063A', '\u0641', '\u0642', '\u062B', '\u0635', '\u0636', '\u0637', '\u0643', '\u0645', '\u0646', '\u062A', '\u0644', '\u0628', '\u064A', '\u0633', '\u0634', '\u0638', '\u067E', '\u0686', '\u06A9', '\u06AF', '\u06CC', '\u0626' };
		for (int i = 0; i < 28; i++)
		{
			if (ch == theSet1[i])
			{
				return true;
			}
		}
		return false;
	}
	/**
	 * Letters that join only to the letter before them. They count as a following neighbour, but
	 * because they are absent from set 1 they never make the next letter connect backward.
	 */
	private final static boolean isFromTheSet2(char ch)
	{
		char[] theSet2 = { '\u0627', '\u0623', '\u0625', '\u0622', '\u062F', '\u0630', '\u0631', '\u0632', '\u0648', '\u0624', '\u0629', '\u0649', '\u0698', '\u06C0' };
		for (int i = 0; i < 14; i++)
		{
			if (ch == theSet2[i])
			{
				return true;
			}
		}
		return false;
	}
	private final static String MakeReverse(String text)
	{
		String Result = "";
		char[] Ctext = text.toCharArray();
		for (int i = text.length() - 1; i >= 0; i--)
		{
			Result += Ctext[i];
		}
		return Result;
	}
	/**
	 * Replaces any glyph form found in arrStruc with its base letter, searching rows in order. In
	 * must not be null.
	 */
	public final static String ConvertToRealFarsi(String In)
	{
	    final StringBuilder strBuilder = new StringBuilder("");
		int i, j;
		char[] chIn = In.toCharArray();
		for (i = 0; i < In.length(); i++)
		{
			boolean found = false;
			for (j = 0; j < arrStruc.length; j++)
			{
				if (chIn[i] == arrStruc[j].midGlyph || chIn[i] == arrStruc[j].iniGlyph || chIn[i] == arrStruc[j].endGlyph || chIn[i] == arrStruc[j].isoGlyph)
				{
					strBuilder.append(arrStruc[j].character);
					found = true;
					break;
				}
			}
			if (!found)
			{
				strBuilder.append(chIn[i]);
			}
		}
		String strOut = strBuilder.toString();
		strOut = strOut.replace(szLa, "??");
		strOut = strOut.replace(szLaStick, "??");
		return strOut;
	}
    public final static String ConvertForDrawOnBitmap(String In)
    {
    	In=Convert(In);
        return ArabicReverse(In);
    }
	public final static String Convert(String In)
	{
		if (isFarsiConversionNeeded && In != null && In.length() > 0){
			try{
				int i, j;
				String Out = In;
				char[] chOut = Out.toCharArray();
				char[] chIn = In.toCharArray();
				for (i = 0; i < In.length(); i++)
				{
					// Only Arabic-block letters and the listed Persian ones are shaped, and
					// everything else is copied as is. Already shaped glyphs fall outside these
					// ranges, so converting a converted string changes nothing more.
					if ((chIn[i] >= '\u0621' && chIn[i] <= '\u064A') || chIn[i] == '\u06AF' || chIn[i] == '\u06CC' || chIn[i] == '\u067E' || chIn[i] == '\u0686' || chIn[i] == '\u06A9' || chIn[i] == '\u0698'  || chIn[i] == '\u06C0')
					{
						boolean Condition1 = false;
						boolean Condition2 = false;
						int idx = 0;
						// Linear search for the letter's row. A letter that is in range but
						// missing from the table leaves idx at N_DISTINCT_CHARACTERS and is copied
						// unchanged.
						for (idx = 0; idx < N_DISTINCT_CHARACTERS; idx++)
						{
							if (arrStruc[idx].character == chIn[i])
							{
								break;
							}
						}
						if (i != In.length() - 1)
						{
							int lim = In.length();
							int index = i + 1;
							// Skips any number of diacritics after the letter. Condition2 is true
							// when the next real character is a joining letter from either set.
							while (index < lim && !isEnd(lim,index) && isErab(chIn[index]))
							{
								index++;
							}
							if (index < In.length())
							{
								if (isFromTheSet1(chIn[index]) || isFromTheSet2(chIn[index]))
								{
									Condition2 = true;
								}
								else
								{
									Condition2 = false;
								}
							}
							else
							{
								Condition2 = false;
							}
						}
						else
						{
							Condition2 = false;
						}
						// Condition1 looks back past at most one diacritic and is true only when
						// that letter is from set 1. As a result, a letter following alef, dal or
						// waw starts a new joined group.
						if (i == 0)
						{
							Condition1 = false;
						}
						else if (chIn[i-1] >= 1611 && chIn[i-1] <= 1630)
						{
							if (i-2 < 0)
							{
								Condition1 = false;
							}
							else
							{
								Condition1 = isFromTheSet1(chIn[i-2]);
							}
						}
						else
						{
							Condition1 = isFromTheSet1(chIn[i-1]);
						}
					
						// Traced for beh, lam, meem (U+0628 U+0644 U+0645): the lam has set-1
						// letters on both sides, so it gets its medial form. The beh has only a
						// joining successor, so it gets its initial form. The meem has only a
						// joining predecessor, so it gets its final form.
						if (idx < N_DISTINCT_CHARACTERS)
						{
							if (Condition1 == true && Condition2 == true)
							{
								chOut[i] = arrStruc[idx].midGlyph;
							}
							if (Condition1 == true && Condition2 == false)
							{
								chOut[i] = arrStruc[idx].endGlyph;
							}
							if (Condition1 == false && Condition2 == true)
							{
								chOut[i] = arrStruc[idx].iniGlyph;
							}
							if (Condition1 == false && Condition2 == false)
							{
								chOut[i] = arrStruc[idx].isoGlyph;
							}
						}
						else
						{
							chOut[i] = chIn[i];
						}
					}
					else
					{
						chOut[i] = chIn[i];
					}
				}
				Out = "";
				for (j = 0; j < chOut.length; j++)
				{
					Out = Out + Character.toString(chOut[j]);
				}
				ArabicReverse(Out);
		
				// The join tests treat U+200C as a non-letter, so the letter before it has already
				// taken a final or isolated form. The joiner itself then becomes a space.
				Out = Out.replace('\u200C', ' ');
				// Lam followed by alef becomes one glyph: the initial-lam pair turns into the
				// isolated lam-alef ligature, and the medial-lam pair turns into the final one.
				Out = Out.replace(szLamAndAlef, szLa);
				Out = Out.replace(szLamStickAndAlef, szLaStick);
				
				return Out;
			}catch(Throwable e){
				return "";
			}
		}else{
			return In;
		}
	}
	public final static String Convert(CharSequence text)
	{
	    if (text == null){
	    	return null;
	    }else{
	    	return Convert(text.toString());
	    }
	}
	public static void Convert(TextView textview)
	{
		if (textview != null)
		{
			textview.setText(FarsiUtils.Convert(textview.getText()));
			textview.setHint(FarsiUtils.Convert(textview.getHint()));
		}
	}
	public static void setHint(TextView textview, CharSequence text)
	{
		if (textview != null)
		{
			textview.setHint(FarsiUtils.Convert(text));
		}
	}
	/**
	 * Sets the resource string, then reconverts both the text and the hint of the view. Text that
	 * is already shaped passes through unchanged.
	 */
	public static void setHint(TextView textview, int resid)
	{
		if (textview != null)
		{
			textview.setHint(resid);
			FarsiUtils.Convert(textview);
		}
	}
	public static void setText(TextView textview, CharSequence text)
	{
		if (textview != null)
		{
			textview.setText(FarsiUtils.Convert(text));
		}
	}
	public static void setText(TextView textview, int resid)
	{
		if (textview != null)
		{
			textview.setText(resid);
			FarsiUtils.Convert(textview);
		}
	}

	/**
	 * One table row: a base letter and its four contextual glyphs. The constructor takes them in
	 * the order final, initial, medial, isolated, which differs from the field order.
	 */
	private final static class struc
	{
		public struc(char Character, char EndGlyph, char IniGlyph, char MidGlyph, char IsoGlyph)
		{
			this.character = Character;
			this.endGlyph = EndGlyph;
			this.iniGlyph = IniGlyph;
			this.midGlyph = MidGlyph;
			this.isoGlyph = IsoGlyph;
		}

		public char character;
		public char endGlyph;
		public char iniGlyph;
		public char midGlyph;
		public char isoGlyph;
	}
}
