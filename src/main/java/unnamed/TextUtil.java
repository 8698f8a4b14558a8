package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Static-only helper; the private constructor runs once from init() to create the shared game
 * objects.
 */
public final class TextUtil
{
	// text wrapping cache
	private static int cachedLength = -1;
	private static String cachedText = null;
	private static int cachedWidth = -1;
	private static String[] cachedLines = null;
	private static char cachedChar1 = ')';
	private static char cachedChar2 = ')';
	private static char cachedChar3 = ')';
	private static char cachedChar4 = ')';
	private static char cachedCharEnd1 = '(';
	private static char cachedCharEnd2 = '(';
	private static char cachedCharEnd3 = '(';
	private static char cachedCharEnd4 = '(';
	/** Font metrics helper. */
	private static ColorFont metrics;

	public static HighlightFont highlightFont;
	public static BodyFont bodyFont;

	private TextUtil()
	{
		new FontMetricsText();
		highlightFont = new HighlightFont();
		bodyFont = new BodyFont();

		// Makes highlightFont the default metrics source until setMetrics replaces it.
		metrics = highlightFont;
	}
	
	/**
	 * Text Utility initialization.
	 */
	public static void init()
	{
		new TextUtil();
	}

	/**
	 * Sets the font metrics for text utility functions.
	 * 
	 * @param metrics font metrics
	 */
	public static void setMetrics(ColorFont metrics)
	{
		TextUtil.metrics = metrics;
	}

	/**
	 * Wraps long text to multiple lines.
	 * 
	 * @param text text to wrap
	 * @param maxWidth maximum line width in pixels
	 * @return text in multiple lines
	 */
	public static String[] wrapText(String text, int maxWidth)
	{
		// advanced string wrapping algorithm
		ObjectList lines = new ObjectList();
		int startPos = 0;
		String wordBuf = "";

		while (startPos < text.length()) {
			while (startPos < text.length() && text.charAt(startPos) == ' ')
				++startPos;

			// Leading spaces are kept as their own first entry only before any word is added, and
			// only if they are narrower than maxWidth.
			if (startPos > 0 && lines.size() == 0 && startPos*metrics.getCharWidth(' ') < maxWidth) {
				String prevWhitespace = "";

				for (int i = 0; i < startPos; ++i)
					prevWhitespace += ' ';

				lines.add(prevWhitespace);
			}

			while (startPos < text.length() && text.charAt(startPos) != ' ')
				wordBuf += text.charAt(startPos++);

			if (wordBuf != null && wordBuf.length() > 0) {
				// The trailing space is part of each word's width, so joined words keep their
				// separators.
				String word = wordBuf + " ";
				int wordWidth = metrics.getStringWidth(word);

				// A word as wide as maxWidth or wider is split into chunks, each leaving room for
				// one space.
				if (wordWidth >= maxWidth) {
					int x = 0;
					String line = "";
					int wordPartWidth = 0;

					while (x < word.length()) {
						// A chunk takes at least one character, so a character wider than maxWidth
						// minus a space stands alone.
						if (line.length() == 0 || wordPartWidth + metrics.getCharWidth(word.charAt(x)) + metrics.getCharWidth(' ') < maxWidth) {
							wordPartWidth += metrics.getCharWidth(word.charAt(x));
							line += word.charAt(x);
							++x;

							System.out.println(line + "| sww: "+ wordPartWidth + "| ii:" + x);

							if (x >= word.length()) {
								if (line != null && line.length() > 0)
									lines.add(line);

								break;
							}
						}
						else {
							System.out.println("Tach thanh: " + line);
							lines.add(line);
							wordPartWidth = 0;
							line = "";
						}
					}
				}
				else
					lines.add(word);
			}

			wordBuf = "";
		}

		// extract strings
		String[] _lines = new String[lines.size()];

		for (int i = 0; i < _lines.length; ++i)
			_lines[i] = (String) lines.get(i);

		// organizes strings to maxSize
		ObjectList rlines = new ObjectList();
		
		String line = "";
		int length = 0;
		
		for (int i = 0; i < _lines.length; ++i) {
			int curWidth = metrics.getStringWidth(_lines[i]);

			// word fits on the current line
			if (length + curWidth - metrics.getCharWidth(' ') < maxWidth) {
				length += curWidth;
				line += _lines[i];
			}
			else {
				// word is bigger than maxSize, so it will be in one line
				if (curWidth > maxWidth) {
					rlines.add(_lines[i]);
				}
				else {
					// repush same word to next line
					--i;
					rlines.add(line);
				}

				line = "";
				length = 0;
			}
		}

		if (line != null && line.length() > 0)
			rlines.add(line);

		String[] rarr = new String[rlines.size()];

		for (int i = 0; i < rarr.length; ++i)
			rarr[i] = (String) rlines.get(i);

		return rarr;
	}

	/**
	 * Draws multiline text in a single rectangle.
	 * 
	 * @param g graphics object
	 * @param text text to draw
	 * @param x left top corner x coordinate
	 * @param y left top corner y coordinate
	 * @param width rectangle width
	 * @param height rectangle height
	 * @param align text align: 1 for horizontally centered, 0 for left aligned
	 * @return true if the text reached the bottom of the rectangle
	 */
	public static boolean drawWrappedText(Graphics g, String text, int x, int y, int width, int height, int align)
	{
		// The cache is checked by length and characters 1-4 and the last four first, then by the
		// whole text and the width it was wrapped to.
		String[] lines;

		// the same text at the same width is taken as cached
		if (text.length() == cachedLength && text.length() > 8 && cachedChar1 == text.charAt(1) && cachedChar2 == text.charAt(2) &&
			cachedChar3 == text.charAt(3) && cachedChar4 == text.charAt(4) &&
			cachedCharEnd1 == text.charAt(text.length()-1) && cachedCharEnd2 == text.charAt(text.length()-2) &&
			cachedCharEnd3 == text.charAt(text.length()-3) && cachedCharEnd4 == text.charAt(text.length()-4) &&
			width == cachedWidth && text.equals(cachedText)) {
			// same text, so no need to wrap again
			lines = cachedLines;
		}
		else {
			// wrap one time, and cache result
			lines = wrapText(text, width);

			// Texts of length 5 to 8 are stored but never hit, because the lookup needs a length
			// above 8.
			if (text.length() > 4) {
				cachedLength = text.length();
				cachedText = text;
				cachedWidth = width;
				cachedLines = lines;
				cachedChar1 = text.charAt(1);
				cachedChar2 = text.charAt(2);
				cachedChar3 = text.charAt(3);
				cachedChar4 = text.charAt(4);
				cachedCharEnd4 = text.charAt(text.length()-4);
				cachedCharEnd3 = text.charAt(text.length()-3);
				cachedCharEnd2 = text.charAt(text.length()-2);
				cachedCharEnd1 = text.charAt(text.length()-1);
			}
		}

		boolean result = false;
		int _y = y;

		for (int i = 0; i < lines.length; ++i) {
			// if later lines fall outside visible area
			if (_y + 2*metrics.getFontHeight() > y + height)
				result = true;

			// if line doesn't fit into visible area
			if (_y + metrics.getFontHeight() > y + height)
				break;

			// draw the line with the requested alignment
			if (align == Graphics.HCENTER)
				metrics.drawAligned(g, lines[i], x+width/2, _y, Graphics.HCENTER);
			else if (align == 0)
				metrics.drawAligned(g, lines[i], x, _y, 0);

			// Lines are stacked at a pitch of exactly one font height.
			_y += metrics.getFontHeight();
		}

		return result;
	}
}
