package rego.PrintLib.PrintOperation.barcode;

/**
 * Base of the barcode drawers. It keeps the bar settings that regoPrinter sets before drawing:
 * thickness 0, 1 or 2 (2, 3 or 4 dots per module) and the bar height in dots.
 */
public abstract class absBarCode
{
	private int iThinkness = 0;
	private int iHeight = 0;

	public void setThinkness(int thinkness)
	{
		this.iThinkness = thinkness;
	}

	public int getThinkness()
	{
		return this.iThinkness;
	}

	public void setHeight(int height)
	{
		this.iHeight = height;
	}

	public int getHeight()
	{
		return this.iHeight;
	}

	/**
	 * Error-correction level of a 2D symbol; a 1D code has none.
	 */
	public abstract void SetBarcode2DECC(int type);

	/**
	 * Draws the symbol for strBar with its top-left corner at (pos_x, pos_y).
	 */
	public abstract void DrawBarcode(String strBar, int pos_x, int pos_y, boolean bRotate);
}
