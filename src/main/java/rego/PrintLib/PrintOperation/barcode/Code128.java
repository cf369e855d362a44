/*
 * Draws a Code 128 barcode, then its text, through a graphicPrint object. DrawBarcode rejects
 * characters above 127 and has MakeStringSequence build a command string: "S", a start set letter,
 * then the data with "+A:", "+B:" or "+C:" markers where the set changes and with each '+'
 * doubled. DrawBarcode then draws the start pattern for that letter. It walks the rest of the
 * string, turning each character or digit pair into a symbol value whose 11-module pattern comes
 * from Get128Symbol, and draws the bars while adding to a weighted checksum. Last come the check
 * symbol, the stop pattern and the centred text, with the next x position carried in step_x1 and
 * step_x2 through every stage.
 */
package rego.PrintLib.PrintOperation.barcode;

import rego.PrintLib.PrintOperation.graphicPrint;

public class Code128 extends absBarCode
{
	/**
	 * Receives every bar rectangle and the text. It is set once, in the constructor.
	 */
	private graphicPrint graDrawObj;

	public Code128(graphicPrint graObj)
	{
		this.graDrawObj = graObj;
	}

	/**
	 * The active code set, both while MakeStringSequence builds the command string and while
	 * DrawBarcode draws. It decides how a data character becomes a symbol value.
	 */
	private enum lastCode
	{
		CODEA, CODEB, CODEC
	}

	/**
	 * Takes the type and does nothing with it.
	 */
	@Override
	public void SetBarcode2DECC(int type)
	{

	}

	/**
	 * Maps a symbol value to an 11-character string in which '1' is a bar module and '0' a space
	 * module. The trailing comments on values 0 to 76 give the set B character, whose value is
	 * char - 32; for example 'A' (65) gives 33. Any value outside 0 to 105 returns an empty
	 * string.
	 */
	private String Get128Symbol(int iIndex)
	{
		String strRet = "";
		switch (iIndex)
		{
		case 0:
			strRet = "11011001100"; // <SPACE>
			break;
		case 1:
			strRet = "11001101100"; // !
			break;
		case 2:
			strRet = "11001100110"; // "
			break;
		case 3:
			strRet = "10010011000"; // #
			break;
		case 4:
			strRet = "10010001100"; // $
			break;
		case 5:
			strRet = "10001001100"; // %
			break;
		case 6:
			strRet = "10011001000"; // &
			break;
		case 7:
			strRet = "10011000100"; // '
			break;
		case 8:
			strRet = "10001100100"; // (
			break;
		case 9:
			strRet = "11001001000"; // )
			break;
		case 10:
			strRet = "11001000100"; // *
			break;
		case 11:
			strRet = "11000100100"; // +
			break;
		case 12:
			strRet = "10110011100"; // ,
			break;
		case 13:
			strRet = "10011011100"; // -
			break;
		case 14:
			strRet = "10011001110"; // .
			break;
		case 15:
			strRet = "10111001100"; // /
			break;
		case 16:
			strRet = "10011101100"; // 0
			break;
		case 17:
			strRet = "10011100110"; // 1
			break;
		case 18:
			strRet = "11001110010"; // 2
			break;
		case 19:
			strRet = "11001011100"; // 3
			break;
		case 20:
			strRet = "11001001110"; // 4
			break;
		case 21:
			strRet = "11011100100"; // 5
			break;
		case 22:
			strRet = "11001110100"; // 6
			break;
		case 23:
			strRet = "11101101110"; // 7
			break;
		case 24:
			strRet = "11101001100"; // 8
			break;
		case 25:
			strRet = "11100101100"; // 9
			break;
		case 26:
			strRet = "11100100110"; // :
			break;
		case 27:
			strRet = "11101100100"; // ;
			break;
		case 28:
			strRet = "11100110100"; // <
			break;
		case 29:
			strRet = "11100110010"; // =
			break;
		case 30:
			strRet = "11011011000"; // >
			break;
		case 31:
			strRet = "11011000110"; // ?
			break;
		case 32:
			strRet = "11000110110"; // @
			break;
		case 33:
			strRet = "10100011000"; // A
			break;
		case 34:
			strRet = "10001011000"; // B
			break;
		case 35:
			strRet = "10001000110"; // C
			break;
		case 36:
			strRet = "10110001000"; // D
			break;
		case 37:
			strRet = "10001101000"; // E
			break;
		case 38:
			strRet = "10001100010"; // F
			break;
		case 39:
			strRet = "11010001000"; // G
			break;
		case 40:
			strRet = "11000101000"; // H
			break;
		case 41:
			strRet = "11000100010"; // I
			break;
		case 42:
			strRet = "10110111000"; // J
			break;
		case 43:
			strRet = "10110001110"; // K
			break;
		case 44:
			strRet = "10001101110"; // L
			break;
		case 45:
			strRet = "10111011000"; // M
			break;
		case 46:
			strRet = "10111000110"; // N
			break;
		case 47:
			strRet = "10001110110"; // O
			break;
		case 48:
			strRet = "11101110110"; // P
			break;
		case 49:
			strRet = "11010001110"; // Q
			break;
		case 50:
			strRet = "11000101110"; // R
			break;
		case 51:
			strRet = "11011101000"; // S
			break;
		case 52:
			strRet = "11011100010"; // T
			break;
		case 53:
			strRet = "11011101110"; // U
			break;
		case 54:
			strRet = "11101011000"; // V
			break;
		case 55:
			strRet = "11101000110"; // W
			break;
		case 56:
			strRet = "11100010110"; // X
			break;
		case 57:
			strRet = "11101101000"; // Y
			break;
		case 58:
			strRet = "11101100010"; // Z
			break;
		case 59:
			strRet = "11100011010"; // [
			break;
		case 60:
			strRet = "11101111010"; // backslash
			break;
		case 61:
			strRet = "11001000010"; // ]
			break;
		case 62:
			strRet = "11110001010"; // ^
			break;
		case 63:
			strRet = "10100110000"; // _
			break;
		case 64:
			strRet = "10100001100"; // `
			break;
		case 65:
			strRet = "10010110000"; // a
			break;
		case 66:
			strRet = "10010000110"; // b
			break;
		case 67:
			strRet = "10000101100"; // c
			break;
		case 68:
			strRet = "10000100110"; // d
			break;
		case 69:
			strRet = "10110010000"; // e
			break;
		case 70:
			strRet = "10110000100"; // f
			break;
		case 71:
			strRet = "10011010000"; // g
			break;
		case 72:
			strRet = "10011000010"; // h
			break;
		case 73:
			strRet = "10000110100"; // i
			break;
		case 74:
			strRet = "10000110010"; // j
			break;
		case 75:
			strRet = "11000010010"; // k
			break;
		case 76:
			strRet = "11001010000"; // l
			break;
		case 77:
			strRet = "11110111010";
			break;
		case 78:
			strRet = "11000010100";
			break;
		case 79:
			strRet = "10001111010";
			break;
		case 80:
			strRet = "10100111100";
			break;
		case 81:
			strRet = "10010111100";
			break;
		case 82:
			strRet = "10010011110";
			break;
		case 83:
			strRet = "10111100100";
			break;
		case 84:
			strRet = "10011110100";
			break;
		case 85:
			strRet = "10011110010";
			break;
		case 86:
			strRet = "11110100100";
			break;
		case 87:
			strRet = "11110010100";
			break;
		case 88:
			strRet = "11110010010";
			break;
		case 89:
			strRet = "11011011110";
			break;
		case 90:
			strRet = "11011110110";
			break;
		case 91:
			strRet = "11110110110";
			break;
		case 92:
			strRet = "10101111000";
			break;
		case 93:
			strRet = "10100011110";
			break;
		case 94:
			strRet = "10001011110";
			break;
		case 95:
			strRet = "10111101000";
			break;
		case 96:
			strRet = "10111100010";
			break;
		case 97:
			strRet = "11110101000";
			break;
		case 98:
			strRet = "11110100010"; //SHIFT
			break;
		case 99:
			strRet = "10111011110"; //CODE C
			break;
		case 100:
			strRet = "10111101110"; //CODE B
			break;
		case 101:
			strRet = "11101011110"; //CODE A
			break;
		case 102:
			strRet = "11110101110"; //FNC 1
			break;
		case 103:
			strRet = "11010000100"; //START CODE A
			break;
		case 104:
			strRet = "11010010000"; //START CODE B
			break;
		case 105:
			strRet = "11010011100"; //START CODE C
			break;
		}
		return strRet;

	}

	/**
	 * Looks at the character after a '+' in the command string. It returns the set letter for
	 * "+A:", "+B:", "+C:" or "+S:". Otherwise it returns "" unless the F case matches. If too
	 * few characters follow istart, it returns "".
	 */
	private String IsCommandSequence(String strStart, int istart)
	{
		String srtRet = "";
		// The set letter and the ':' must both exist after the '+'. For example, with length 5 and
		// the '+' at 3, 3 + 2 >= 5, so "" is returned.
		if (istart + 2 >= strStart.length())
		{
			return srtRet;
		}
		switch (strStart.charAt(istart + 1))
		{
		case 'A':
		case 'B':
		case 'C':
		case 'S':
			if (strStart.charAt(istart + 2) == ':')
			{
				srtRet = String.valueOf(strStart.charAt(istart + 1));
			}
			break;
		case 'F':
			switch ((int) strStart.charAt(istart + 2))
			{
			case 1:
			case 2:
			case 3:
			case 4: // FNC Code
				if ((istart + 3 < strStart.length()) && (strStart.charAt(istart + 3) == ':'))
				{
					srtRet = String.valueOf(strStart.charAt(istart + 1));
					srtRet = String.valueOf(strStart.charAt(istart + 2));
				}
				break;
			}
			break;
		default:

		}
		return srtRet;
	}

	@Override
	public void DrawBarcode(String strBar, int pos_x, int pos_y, boolean bRotate)
	{

		String strBuff = "";
		int i, j, k, step;
		lastCode lc;
		int strLen;
		// Starts at the start symbol's value; each later symbol adds its value times its position
		// wval.
		int checkNum = 0;
		// Weight of the next symbol: 1 for the first symbol after the start, then 2, 3 and so on.
		// The check symbol and stop pattern get no weight.
		int wval = 1;

		int tCount;
		boolean bStart = false;

		// Rejects the whole string before anything is drawn, so such input leaves nothing half
		// printed.
		for (i = 0; i < strBar.length(); i++)
		{
			if (strBar.charAt(i) > 127)
			{
				throw new IllegalArgumentException("Code 128 cannot encode character " + (int) strBar.charAt(i));
			}
		}

		// step is the width of one module in drawing units: thickness 0 gives 2, 1 gives 3, 2
		// gives 4, and any other value gives 3.
		switch (this.getThinkness())
		{
		case 0:
			step = 2;
			break;
		case 1:
			step = 3;
			break;
		case 2:
			step = 4;
			break;
		default:
			step = 3;
		}

		// step_x1 is the left edge of the current bar and step_x2 its right edge. Every bar spans
		// pos_y to pos_y + getHeight().
		int step_x1 = pos_x;
		int step_x2 = 0;
		int step_y1 = pos_y;
		int step_y2 = step_y1 + this.getHeight();

		String strCmd = MakeStringSequence(strBar);
		strLen = strCmd.length();

		// Index 0 of strCmd is 'S', so index 1 holds the start set letter.
		switch (strCmd.charAt(1))
		{
		// Bars of 2, 1 and 1 modules with spaces of 1 and 4 between them, then a trailing space of
		// 2: 11 modules in all. Setting step_x1 = step_x2 puts the first data symbol right after
		// that space.
		case 'A':
			step_x2 = step_x1 + step * 2;
			graDrawObj.DrawARectangle(step_x1, step_y1, step_x2, step_y2, step, true, bRotate);

			step_x1 = step_x2 + step;
			step_x2 = step_x1 + step;
			graDrawObj.DrawARectangle(step_x1, step_y1, step_x2, step_y2, step, true, bRotate);

			step_x1 = step_x2 + step * 4;
			step_x2 = step_x1 + step;
			graDrawObj.DrawARectangle(step_x1, step_y1, step_x2, step_y2, step, true, bRotate);

			step_x2 += step * 2;
			step_x1 = step_x2;
			lc = lastCode.CODEA;
			checkNum = 103;
			break; // START CODE_A

		// Bars of 2, 1 and 1 modules with spaces of 1 and 2, then a trailing space of 4: 11
		// modules.
		case 'B':
			step_x2 = step_x1 + step * 2;
			graDrawObj.DrawARectangle(step_x1, step_y1, step_x2, step_y2, step, true, bRotate);

			step_x1 = step_x2 + step;
			step_x2 = step_x1 + step;
			graDrawObj.DrawARectangle(step_x1, step_y1, step_x2, step_y2, step, true, bRotate);

			step_x1 = step_x2 + step * 2;
			step_x2 = step_x1 + step;
			graDrawObj.DrawARectangle(step_x1, step_y1, step_x2, step_y2, step, true, bRotate);

			step_x2 += step * 4;
			lc = lastCode.CODEB;
			step_x1 = step_x2;
			checkNum = 104;
			break; // START CODE_B

		// Bars of 2, 1 and 3 modules with spaces of 1 and 2, then a trailing space of 2: 11
		// modules.
		case 'C':
			step_x2 = step_x1 + step * 2;
			graDrawObj.DrawARectangle(step_x1, step_y1, step_x2, step_y2, step, true, bRotate);

			step_x1 = step_x2 + step;
			step_x2 = step_x1 + step;
			graDrawObj.DrawARectangle(step_x1, step_y1, step_x2, step_y2, step, true, bRotate);

			step_x1 = step_x2 + step * 2;
			step_x2 = step_x1 + step * 3;
			graDrawObj.DrawARectangle(step_x1, step_y1, step_x2, step_y2, step, true, bRotate);

			step_x2 += step * 2;
			step_x1 = step_x2;
			lc = lastCode.CODEC;
			checkNum = 105;
			break; // START CODE_C
		default:
			lc = lastCode.CODEA;
		}

		// Starts at 2 to skip the "S" and the start letter.
		for (i = 2; i < strLen; i++)
		{
			// A '+' followed by A, B, C or S and ':' is taken as a set command. Each '+' of the
			// data is doubled in strCmd, and the pair is encoded as one '+'.
			if ((strCmd.charAt(i) == '+') && (i + 1 < strLen) && (strCmd.charAt(i + 1) == '+'))
			{
				// i now points at the second '+', which is then mapped as data by the set branches
				// below.
				i++;
			}
			else if (strCmd.charAt(i) == '+')
			{
				String strRet = IsCommandSequence(strCmd, i);
				if (strRet.length() == 1)
				{
					// skip the command letter and the ':'
					i += strRet.length() + 1;
					// Each set symbol is drawn here through DrawChar, and continue keeps it out of
					// the data mapping below. A, B and C change lc. S does not, so the characters
					// after it are still mapped with the current set.
					switch (strRet.charAt(0))
					{
					case 'A':
						strBuff = Get128Symbol(101);
						lc = lastCode.CODEA;
						checkNum += wval * 101;
						wval++;
						// DrawChar returns the x after the symbol's trailing space; both edges are
						// set to it so the next symbol starts there.
						step_x1 = DrawChar(strBuff, step_x1, step_y1, step_x2, step_y2, step, bRotate);
						step_x2 = step_x1;
						continue;
					case 'B':
						strBuff = Get128Symbol(100);
						lc = lastCode.CODEB;
						checkNum += wval * 100;
						wval++;
						step_x1 = DrawChar(strBuff, step_x1, step_y1, step_x2, step_y2, step, bRotate);
						step_x2 = step_x1;
						continue;
					case 'C':
						strBuff = Get128Symbol(99);
						lc = lastCode.CODEC;
						checkNum += wval * 99;
						wval++;
						step_x1 = DrawChar(strBuff, step_x1, step_y1, step_x2, step_y2, step, bRotate);
						step_x2 = step_x1;
						continue;
					case 'S': // SHIFT
						strBuff = Get128Symbol(98);
						checkNum += wval * 98;
						wval++;
						step_x1 = DrawChar(strBuff, step_x1, step_y1, step_x2, step_y2, step, bRotate);
						step_x2 = step_x1;
						continue;
					default:
						break;
					}
				}
				else if (strRet.length() == 2)
				{
					i += strRet.length() + 2;
					switch (strRet.charAt(0))
					{
					case '1':
						strBuff = Get128Symbol(102);
						checkNum += wval * 102;
						wval++;
						break;
					case '2':
						strBuff = Get128Symbol(97);
						checkNum += wval * 97;
						wval++;
						break;
					case '3':
						strBuff = Get128Symbol(96);
						checkNum += wval * 96;
						wval++;
						break;
					case '4':
						if (lc == lastCode.CODEA)
						{
							strBuff = Get128Symbol(101);
							checkNum += wval * 101;
							wval++;
						}
						if (lc == lastCode.CODEB)
						{
							strBuff = Get128Symbol(100);
							checkNum += wval * 100;
							wval++;
						}
						break;
					}
				}
			}

			// Set A adds 64; for example the control character 13 becomes value 77.
			if (lc == lastCode.CODEA)
			{ // CODE A sequence
				strBuff = Get128Symbol(strCmd.charAt(i) + 64);
				checkNum += (strCmd.charAt(i) + 64) * wval;
				wval++;
			}
			else if (lc == lastCode.CODEC)
			{ // CODE C sequence, two digits per symbol
				// Reads the digits at j and j + 1 as one value, for example "47" gives 47. The i++
				// here and the outer loop's i++ together move past both digits, and the pair gets
				// a single weight.
				for (j = i; j < strLen; j++)
				{
					if (FindC(strCmd, i) == true)
					{
						int value1 = strCmd.charAt(j) - '0';
						j++;
						int value2 = strCmd.charAt(j) - '0';
						strBuff = Get128Symbol(value1 * 10 + value2);
						checkNum += (value1 * 10 + value2) * wval;
						wval++;
						i++;
						break;
					}
				}
			}
			else if (lc == lastCode.CODEB)
			{
				// Set B subtracts 32; for example 'a' (97) gives 65, listed as a in Get128Symbol.
				strBuff = Get128Symbol(strCmd.charAt(i) - 32);
				checkNum += (strCmd.charAt(i) - 32) * wval;
				wval++;
			}
			else if (strCmd.charAt(i) != ':')
			{
				strBuff = Get128Symbol(strCmd.charAt(i) - 32);
				checkNum += (strCmd.charAt(i) - 32) * wval;
				wval++;
			}

			// Draws strBuff as run lengths. tCount counts the modules in the current run, and
			// bStart is true inside a bar. A '0' after a bar draws that bar with width step *
			// tCount. A '1' after a space moves step_x1 past the space. At k == 10 the trailing
			// space is added. Example "11011001100": bars of 2, 2 and 2 modules with spaces of 1,
			// 2 and 2, ending at step_x1 = step_x2 = start + 11 steps.
			tCount = 0;
			bStart = true;
			for (k = 0; k < 11; k++)
			{
				if (strBuff.charAt(k) == '1')
				{ // Bar : 1
					if (bStart == true)
					{
						tCount++;
					}
					else
					{
						step_x1 = step_x2 + step * tCount;
						tCount = 1;
						bStart = true;
					}
				}
				else
				{ // Space : 0
					if (bStart == true)
					{
						step_x2 = step_x1 + step * tCount;
						graDrawObj.DrawARectangle(step_x1, step_y1, step_x2, step_y2, step, true, bRotate);
						tCount = 1;
						bStart = false;
					}
					else
					{
						tCount++;
					}

					if (k == 10)
					{ // Last module
						step_x1 = step_x2 + step * tCount;
						step_x2 = step_x1;
					}
				}
			}
		}

		// Check Character
		checkNum = checkNum % 103;
		strBuff = Get128Symbol(checkNum);
		tCount = 0;
		bStart = true;
		for (k = 0; k < 11; k++)
		{
			if (strBuff.charAt(k) == '1')
			{ // Bar : 1
				if (bStart == true)
				{
					tCount++;
				}
				else
				{
					step_x1 = step_x2 + step * tCount;
					tCount = 1;
					bStart = true;
				}
			}
			else
			{ // Space : 0
				if (bStart == true)
				{
					step_x2 = step_x1 + step * tCount;
					graDrawObj.DrawARectangle(step_x1, step_y1, step_x2, step_y2, step, true, bRotate);
					tCount = 1;
					bStart = false;
				}
				else
				{
					tCount++;
				}

				if (k == 10)
				{ // Last module
					step_x1 = step_x2 + step * tCount;
					step_x2 = step_x1;
				}
			}
		}

		// STOP : 1100011101011
		step_x2 = step_x1 + step * 2;
		graDrawObj.DrawARectangle(step_x1, step_y1, step_x2, step_y2, step, true, bRotate);
		step_x1 = step_x2 + step * 3;
		step_x2 = step_x1 + step * 3;
		graDrawObj.DrawARectangle(step_x1, step_y1, step_x2, step_y2, step, true, bRotate);
		step_x1 = step_x2 + step;
		step_x2 = step_x1 + step;
		graDrawObj.DrawARectangle(step_x1, step_y1, step_x2, step_y2, step, true, bRotate);
		step_x1 = step_x2 + step;
		step_x2 = step_x1 + step * 2;
		graDrawObj.DrawARectangle(step_x1, step_y1, step_x2, step_y2, step, true, bRotate);

		// center the human-readable text under the bars
		int x = (step_x2 - pos_x - strBar.length() * 17) / 2;
		graDrawObj.DrawText(pos_x + x, step_y2 + 10, strBar, 30, bRotate);
	}

	/**
	 * Draws one 11-module pattern with the same run-length loop DrawBarcode uses and returns the x
	 * after its trailing space. The caller must pass step_x1 equal to step_x2 at the symbol's
	 * start.
	 */
	private int DrawChar(String strBuff, int step_x1, int step_y1, int step_x2, int step_y2, int step, boolean bRotate)
	{
		int k;
		boolean bStart = true;
		int tCount = 0;
		for (k = 0; k < 11; k++)
		{
			if (strBuff.charAt(k) == '1')
			{
				if (bStart == true)
				{
					tCount++;
				}
				else
				{
					step_x1 = step_x2 + step * tCount;
					tCount = 1;
					bStart = true;
				}
			}
			else
			{
				if (bStart == true)
				{
					step_x2 = step_x1 + step * tCount;
					graDrawObj.DrawARectangle(step_x1, step_y1, step_x2, step_y2, step, true, bRotate);
					tCount = 1;
					bStart = false;
				}
				else
				{
					tCount++;
				}

				if (k == 10)
				{
					step_x1 = step_x2 + step * tCount;
					step_x2 = step_x1;
				}
			}
		}

		return step_x2;
	}

	/**
	 * True for control characters below 32; MakeStringSequence switches to set A for these.
	 */
	private boolean FindA(char str)
	{
		return str < 32 ? true : false;
	}

	/**
	 * True for 32 and above; together with FindA it covers every character.
	 */
	private boolean FindB(char str)
	{
		return str >= 32 ? true : false;
	}

	/**
	 * True only when iPos and iPos + 1 both hold '0' to '9', since '/' and ':' are the characters
	 * either side of the digits.
	 */
	private boolean FindC(String str, int iPos)
	{
		// two digits must follow at iPos
		return (str.length() - iPos >= 2)
				&& (str.charAt(iPos) > '/') && (':' > str.charAt(iPos))
				&& (str.charAt(iPos + 1) > '/') && (':' > str.charAt(iPos + 1));
	}

	/**
	 * Builds the command string. Example: "1234AB" gives "SC1234+B:AB", and "12345" gives
	 * "SC1234+B:5". Each '+' of the data is written twice.
	 */
	private String MakeStringSequence(String strOrig)
	{

		String str2byte = "";
		int iLen = strOrig.length();
		int i = 0, j = 0, cCount;
		lastCode lc;

		// An empty strOrig makes charAt(0) throw StringIndexOutOfBoundsException. A first
		// character below 32 starts in set A.
		if (FindA(strOrig.charAt(0)) == true)
		{ // Check CODE A
			str2byte += "SA";
			lc = lastCode.CODEA;
			j++;
			str2byte += strOrig.charAt(0);
		}
		else if (FindC(strOrig, 0) == true)
		{ // CODE C
			// Counts the leading digits that form whole pairs. For "12345" the pairs at 0 and 2
			// pass and 4 fails because only one character is left, so cCount is 4.
			for (i = 0, cCount = 0; i < iLen; i += 2, cCount += 2)
			{
				if (FindC(strOrig, i) == false)
				{
					break;
				}
			}
			// An all-digit, even-length string is encoded fully in set C; for example "1234" gives
			// "SC1234".
			if (cCount == iLen)
			{
				str2byte += "SC";
				str2byte += strOrig;
				return str2byte;
			}
			else if ((cCount % 2 == 0) && (cCount > 3))
			{
				str2byte += "SC";
				lc = lastCode.CODEC;

				j += cCount;
				str2byte += strOrig.substring(0, cCount);
			}
			else
			{
				// Only one leading pair, as in "12AB", starts in set B with the first digit.
				str2byte += "SB";
				lc = lastCode.CODEB;
				str2byte += strOrig.charAt(0);
				j++;
			}
		}
		else
		{ // CODE B
			str2byte += "SB";
			lc = lastCode.CODEB;
			str2byte += strOrig.charAt(0);
			// Doubled so that DrawBarcode reads it as data, not as the start of a command.
			if (strOrig.charAt(0) == '+')
			{
				str2byte += '+';
			}
			j++;
		}

		for (i = j; i < iLen; i++)
		{

			if ((FindA(strOrig.charAt(i)) == true) && (lc != lastCode.CODEA))
			{
				str2byte += "+A:";
				lc = lastCode.CODEA;
			}
			else if ((FindB(strOrig.charAt(i)) == true)
					&& (lc != lastCode.CODEB))
			{
				str2byte += "+B:";
				lc = lastCode.CODEB;
			}
			else if ((FindC(strOrig, i) == true) && (lc != lastCode.CODEC))
			{
				for (j = i, cCount = 0; j < iLen; j += 2, cCount += 2)
				{
					if (FindC(strOrig, j) == false)
					{
						break;
					}
				}

				if (cCount > 5)
				{
					str2byte += "+C:";
					str2byte += strOrig.substring(i, i + cCount);
					// Adding cCount - 1 lets the loop's i++ land on the first character after the
					// run.
					i += cCount - 1;
					lc = lastCode.CODEC;
					continue;
				}
			}

			// Shorter digit runs stay in the current set, one character at a time.
			str2byte += strOrig.charAt(i);
			if (strOrig.charAt(i) == '+')
			{
				str2byte += '+';
			}
		}
		return str2byte;
	}

}
