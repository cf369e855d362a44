/*
 * Draws black lines, dashed lines, circles, rectangles, ovals, text and pictures onto a white ARGB
 * bitmap, then converts that bitmap into a byte stream of ESC/POS-style 24-dot raster commands for
 * a thermal printer. Each drawing call targets the main canvas, or the separate block made by
 * createRotalBlock when bRotate is true, so createRotalBlock must come before any call with
 * bRotate true. PrintBitmap first pastes the rotated block onto the main bitmap, then thresholds
 * the pixels and packs them into bands. The static path is shared by every instance and is reset
 * after each shape. FreeBmpMemroy recycles the bitmaps once printing is done.
 */
package rego.PrintLib.PrintOperation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import rego.PrintLib.regoPrinter;
import rego.PrintLib.regoPrinter.AlignType;
import rego.PrintLib.regoPrinter.VAlignType;

/** 
 *  线，点线，圆，矩形，椭圆，文字，图片
*/
public class graphicPrint {
	
    /**
     * Static, so each new instance replaces the bitmap that earlier instances drew on.
     */
    public static Bitmap bk_bmp;
    /**
     * Scratch path reused by every shape; each drawing method resets it afterwards so shapes do
     * not accumulate.
     */
    public static Path bk_path;
    private int bitWidth = 0;
    private int bitHeight = 0;
    
    //打印旋转定义
    private Bitmap rt_bmpOrg;
    /**
     * Rotated copy of rt_bmpOrg built by joinBmp.
     */
    private Bitmap rt_bmp;
    private Canvas bk_canvas;
    private Canvas rt_canvas;
    /**
     * Top-left point on the main bitmap where the rotated block is pasted.
     */
    private int start_x;
    private int start_y;
    private Matrix matrix;
    
	/**
	 * Rounds width up to a multiple of 8 and height up to a multiple of 24, so PrintBitmap can
	 * read whole 24-row bands; e.g. 385x100 becomes 392x120.
	 */
	public graphicPrint(int iWidth,int iHeight){
	
		bk_path = new Path();
		bitWidth = (iWidth+7)/8*8;
		bitHeight = (iHeight+23)/24*24;
		bk_bmp=Bitmap.createBitmap(bitWidth,bitHeight,Bitmap.Config.ARGB_8888);
		bk_canvas = new Canvas(bk_bmp);
		bk_canvas.drawColor(android.R.color.white);
		// Fills the whole bitmap white so unpainted areas threshold to blank dots.
		DrawBackGround(bitWidth,bitHeight);
		
		rt_bmpOrg = null;
		rt_bmp = null;
		rt_canvas = null;	
		start_x = 0;
		start_y = 0;
		matrix = null;
	}
	
	/**
	 * The block starts transparent and is drawn unrotated; the rotation in degrees is only applied
	 * when joinBmp runs. Returns false if createBitmap rejects a non-positive size.
	 */
	public boolean createRotalBlock(int pos_x,int pos_y,int iWidth,int iHeight,int rotal){
		boolean bRet = false;
		try{
			rt_bmpOrg=Bitmap.createBitmap(iWidth,iHeight,Bitmap.Config.ARGB_8888);
			start_x = pos_x;
			start_y = pos_y;
			matrix = new Matrix();
			matrix.postRotate(rotal);
			rt_canvas = new Canvas(rt_bmpOrg);
			bRet = true;
		}catch(IllegalArgumentException e){
			//iWidth or iHeight must be > 0
		}
		return bRet;
	}
	
	private void joinBmp(){
		
		if(rt_bmpOrg!=null){
			// Rotating about the origin with this matrix produces the rotated image, which is then
			// pasted with its top-left corner at start_x, start_y.
			rt_bmp = Bitmap.createBitmap(rt_bmpOrg,0,0,rt_bmpOrg.getWidth(),rt_bmpOrg.getHeight(),matrix,true);
			bk_canvas.drawBitmap(rt_bmp,start_x,start_y,null);
		}
	}
	
	//画线
	public boolean DrawALine(int ipos_x,int ipos_y,int tpos_x,int tpos_y,int iWidth,boolean bRotate){
		
		Paint p=new Paint();
		p.setStrokeWidth(iWidth);
		p.setColor(Color.BLACK);
		p.setStyle(Style.STROKE);
		bk_path.moveTo(ipos_x,ipos_y);
		bk_path.lineTo(tpos_x,tpos_y);
		if(bRotate==true){
			rt_canvas.drawPath(bk_path,p);
		}else{
			bk_canvas.drawPath(bk_path,p);
		}
		bk_path.reset();	

		return true;
	}
	
	//画点线
	public boolean DrawADotLine(int ipos_x,int ipos_y,int tpos_x,int tpos_y,int iA,int iB,int iC,int iDD,int iWidth,float fFloat,boolean bRotate){
		
		Paint p=new Paint();
		p.setColor(Color.BLACK);
		p.setStyle(Style.STROKE);
		p.setStrokeWidth(iWidth);
		
		// Dash pattern of on, off, on, off lengths in pixels, with fFloat as the phase offset into
		// it; e.g. {4,2,4,2} with phase 0 gives 4-pixel dashes separated by 2-pixel gaps.
		PathEffect effects = new DashPathEffect(new float[] {iA,iB,iC,iDD},fFloat); 
		p.setPathEffect(effects);	
		
		bk_path.moveTo(ipos_x,ipos_y);
		bk_path.lineTo(tpos_x,tpos_y);
		if(bRotate==true){
			rt_canvas.drawPath(bk_path,p);
		}else{
			bk_canvas.drawPath(bk_path,p);
		}
		bk_path.reset();	

		return true;
	}
	
	//画圆
	public boolean DrawACircle(int ipos_x,int ipos_y,int iRadius,int iWidth,boolean bFill,boolean bRotate){
		
		Paint paint=new Paint();
		paint.setStrokeWidth(iWidth);
		paint.setColor(Color.BLACK);
		if(bFill){
			paint.setStyle(Style.FILL);
		}else{
			paint.setStyle(Style.STROKE);
		}
		bk_path.addCircle(ipos_x,ipos_y,iRadius,Direction.CCW);
		if(bRotate==true){
			rt_canvas.drawPath(bk_path,paint);
		}else{
			bk_canvas.drawPath(bk_path,paint);
		}
		bk_path.reset();	

		return true;
	}
	
	//画背景
	public boolean DrawBackGround(int bWidth,int bHeight){
		
		Paint paint=new Paint();
		paint.setStrokeWidth(1);
		paint.setColor(Color.WHITE);
		paint.setStyle(Style.FILL);
		RectF rect=new RectF();		
		rect.left = 0;
		rect.top = 0;
		rect.right = bWidth;
		rect.bottom = bHeight;		
		// Used by the constructor to paint the full bitmap white before any shape is drawn.
		bk_path.addRect(rect,Direction.CCW);
		bk_canvas.drawPath(bk_path,paint);
		bk_path.reset();	
		
		return true;
	}
	
	//画矩形
	public boolean DrawARectangle(int ipos_x,int ipos_y,int tpos_x,int tpos_y,int iWidth,boolean bFill,boolean bRotate){		
		
		Paint paint=new Paint();
		paint.setStrokeWidth(iWidth);
		paint.setColor(Color.BLACK);
		if(bFill){
			paint.setStyle(Style.FILL);
		}else{
			paint.setStyle(Style.STROKE);
		}
	
		RectF rect=new RectF();		
		rect.left = ipos_x;
		rect.top = ipos_y;
		rect.right = tpos_x;
		rect.bottom = tpos_y;

		bk_path.addRect(rect,Direction.CCW);
		if(bRotate==true){
			rt_canvas.drawPath(bk_path,paint);
		}else{
			bk_canvas.drawPath(bk_path,paint);
		}
		bk_path.reset();	
		
		return true;
	}
	
	//画椭圆
	public boolean DrawAOval(int ipos_x,int ipos_y,int tpos_x,int tpos_y,int iWidth,boolean bFill,boolean bRotate){
		
		Paint paint=new Paint();
		paint.setStrokeWidth(iWidth);
		paint.setColor(Color.BLACK);
		if(bFill){
			paint.setStyle(Style.FILL);
		}else{
			paint.setStyle(Style.STROKE);
		}
		
		RectF rectOval=new RectF();
		rectOval.left = ipos_x;
		rectOval.top = ipos_y;
		rectOval.right = tpos_x;
		rectOval.bottom = tpos_y;
	
		bk_path.addOval(rectOval,Direction.CCW);
		if(bRotate==true){
			rt_canvas.drawPath(bk_path,paint);
		}else{
			bk_canvas.drawPath(bk_path,paint);
		}
		bk_path.reset();	
		
		return true;
	}
	
	//画文字
	public boolean DrawText(int ipos_x,int ipos_y,String strText,int iSize,boolean bRotate){
		
		Paint p = new Paint();  
		p.setColor(Color.BLACK);  
		p.setTextSize(iSize); 
		p.setStyle(Style.FILL);	
		// The path is a 2000-pixel horizontal line, so the text runs left to right from ipos_x.
		bk_path.moveTo(ipos_x,ipos_y+iSize-12);//沿水平路径绘制文字，基线上移12
		bk_path.lineTo(ipos_x+2000,ipos_y+iSize-12);
		
		if(bRotate==true){
			rt_canvas.drawTextOnPath(strText,bk_path,0,0,p);
		}else{
			bk_canvas.drawTextOnPath(strText,bk_path,0,0,p);
		}
		bk_path.reset();
		
		return true;
	}
	
	//在区域内按对齐方式画文字，超宽自动换行
	public boolean DrawText(int ipos_x,int ipos_y,int toPos_x,int toPos_y,String strText,int iSize,boolean bRotate,AlignType at,VAlignType vt){
		
		Paint p = new Paint();  
		p.setColor(Color.BLACK);  
		p.setTextSize(iSize); 
		p.setStyle(Style.FILL);	
		float x=0;
		float y=0;
		
		int minRow = 0;
		String[] sBuffer = null;
		int[] sBuffwidth = null;
		final int iOffSet = 3;
		
		Rect bounds = new Rect();
		// The height of the whole string is used as the line height for every wrapped line.
		p.getTextBounds(strText,0,strText.length(),bounds); 
		
		int text_h = bounds.height();
		if(strText.indexOf("\n")!=-1){
			sBuffer = strText.split("\n");
			sBuffwidth = new int[sBuffer.length];
		}else{
			sBuffer = new String[]{strText};
			sBuffwidth = new int[1];
		}
			
		ArrayList<String> sSource = new ArrayList<String>();
		// Usable width inside the box; toPos_x - ipos_x must exceed 3, or the division below has
		// no valid divisor.
		int mText_w = toPos_x - ipos_x - iOffSet;
		
		for(int iCount = 0;iCount < sBuffer.length;iCount++){
			p.getTextBounds(sBuffer[iCount], 0, sBuffer[iCount].length(), bounds);
			sBuffwidth[iCount] = bounds.width();
			// Estimates how many extra rows the line needs; e.g. a 250-pixel line in a 100-pixel
			// box gives 2.
			minRow = sBuffwidth[iCount]/mText_w; 
			if(minRow>0){
				int limited = 0;
				// Grows the measured span one character at a time; once it is wider than the box,
				// the row is cut two characters back and the next row starts there.
				for(int iLeng = 1;iLeng<sBuffer[iCount].length();iLeng++){
					p.getTextBounds(sBuffer[iCount], limited, iLeng, bounds);
					if(bounds.width()>mText_w) {
						sSource.add(sBuffer[iCount].substring(limited,iLeng-2));
						limited = iLeng-2;
						minRow --;
						if(minRow == 0){
							sSource.add(sBuffer[iCount].substring(limited,sBuffer[iCount].length()));
							break;
						}
					}					
				}
					
				// If the loop ends before the estimate is used up, the rest of the line still
				// becomes its own row.
				if(minRow > 0){
					sSource.add(sBuffer[iCount].substring(limited));
				}
			}else{
					sSource.add(sBuffer[iCount]);
			}	
		}
		
		String[] sFinal = null;
		sFinal = new String[sSource.size()];
		sSource.toArray(sFinal);
		
		// Counts the rows after the current one, so it is 0 on the last row.
		int iLeng = sFinal.length-1;
		int iCount = 0;
		for(String sItem:sFinal){

			// Any text with more than one row is forced to left alignment, and bottom becomes
			// middle. Center and right therefore only run for a single row, where sBuffwidth[0] is
			// that row's width.
			if(iLeng>0){
				at = AlignType._AT_LEFT;
				if(vt==VAlignType._VT_BOTTOM)
					vt=VAlignType._VT_MIDDLE;
			}
				
			if(at == AlignType._AT_LEFT)
			{
				x = ipos_x+iOffSet;
			}
			else if(at == AlignType._AT_CENTER)
			{
				x = (toPos_x+ipos_x-sBuffwidth[iCount])/2;
			}
			else if(at == AlignType._AT_RIGHT)
			{
				x = toPos_x-sBuffwidth[iCount]-iOffSet;
			}
						
			if(vt == VAlignType._VT_TOP)
			{
				// ipos_y grows by text_h+3 for each row, so rows stack down from the top edge.
				y = ipos_y + text_h + iOffSet;
			}
			else if(vt == VAlignType._VT_MIDDLE)
			{
				// Centers the block of rows; e.g. a box from 0 to 100 with text_h 20 and 3 rows
				// gives y = (100+0+20-46)/2 = 37, then 60 and 83 as both bounds shift by 23.
				y = (toPos_y+ipos_y+text_h-((text_h+iOffSet)*(sFinal.length-1)))/2;
			}
			else if(vt == VAlignType._VT_BOTTOM)
			{
				// Only reached for a single row (iLeng 0), giving a baseline text_h/2+3 above
				// toPos_y.
				y = toPos_y - (text_h/2) - iOffSet - (text_h*iLeng);
			}
			if(bRotate==true){
				rt_canvas.drawText(sItem,x,y,p);
			}else{
				bk_canvas.drawText(sItem,x,y,p);
			}
			toPos_y+=text_h+iOffSet;
			ipos_y +=text_h+iOffSet;
			iLeng --;
			iCount ++;
		}
		
		bk_path.reset();
		return true;
	}
	
	//画图文件
	public boolean DrawPicture(String filepath,int pos_x,int pos_y,boolean bRotate){
		
		// decodeFile returns null when the file is missing or cannot be decoded; the method then
		// reports false.
		Bitmap bm = BitmapFactory.decodeFile(filepath);
		if(bm == null){
			return false;
		}
		if(bRotate==true){
			// Drawn at its natural size with its top-left corner at pos_x, pos_y.
			rt_canvas.drawBitmap(bm,pos_x,pos_y,new Paint());
		}else{
			bk_canvas.drawBitmap(bm,pos_x,pos_y,new Paint());
		}
		bk_path.reset();
		
		return true;		
	}
	
	//画图 输入流
	public boolean DrawPicture(InputStream filepath,int pos_x,int pos_y,boolean bRotate){
		
		Bitmap bm = BitmapFactory.decodeStream(filepath);
		if(bm == null){
			return false;
		}
		if(bRotate==true){
			rt_canvas.drawBitmap(bm,pos_x,pos_y,new Paint());
		}else{
			bk_canvas.drawBitmap(bm,pos_x,pos_y,new Paint());
		}
		bk_path.reset();
		
		return true;		
	}
	
	//画图bitmap
	public boolean DrawPicture(Bitmap bitmap,int pos_x,int pos_y,boolean bRotate){
		
		if(bRotate==true){
			rt_canvas.drawBitmap(bitmap,pos_x,pos_y,new Paint());
		}else{
			bk_canvas.drawBitmap(bitmap,pos_x,pos_y,new Paint());
		}
		bk_path.reset();
		
		return true;		
	}
	
	//二次转换,原始位图转热敏打印位图指令
	public byte[] PrintBitmap()  
	{  
		// Must run first so the rotated block is part of the bitmap being converted.
		joinBmp();
		if(bk_bmp == null)  
		{  
			return null;  
		}
		
		//获取位图的宽高以及像素  
		int[][] bitPixel=new int[((bk_bmp.getHeight()+23)/24*24)][bk_bmp.getWidth()];		
		int b_h = bk_bmp.getHeight();
		int b_w = bk_bmp.getWidth();
		int a_h = (b_h+23)/24;
		
		for (int i = 0; i < b_w; i++)   
        {  
            for (int j = 0; j < b_h; j++)   
            {  
                //双重循维遍历位图像素点  
                int col = bk_bmp.getPixel(i, j);  
                //获取RGB值  
                int red = (col & 0x00ff0000) >> 16;  
                int gren = (col & 0x0000ff00) >> 8;  
                int blue = col & 0x000000ff;          
                //转换灰度  
                int gray = (int)((float)red*0.3 + (float)gren*0.59 + (float)blue*0.11);  
                //灰度阈制  
                int black = 95;  
                if (gray <= black)   
                {  
                    gray = 1;  
                }   
                else   
                {  
                    gray = 0;  
                }  
                //位图数据处理后存放进数组。  
                bitPixel[j][i]=gray;  
            }  
        } 
		
		ArrayList<byte[]> btCmd = new ArrayList<byte[]>();
		byte[] btResult = null;
		int totNum = 0;
		byte[] enterLine = new byte[]{0x0a};
		// ESC 3 0 sets line spacing to zero before the bands are sent; ESC 2 at the end restores
		// the default spacing.
		byte[] btHead = new byte[]{0x1b,0x33,0x00};
		byte[] btEnd = new byte[]{0x1b,0x32};
		int limited_h = 0;
		// Three bytes per column hold one 24-dot-high band, 8 vertical dots per byte.
		byte[][] p_bitmap = new byte[3][b_w];
		
		btCmd.add(btHead);
		totNum += btHead.length;
		for(int i = 0; i < a_h; i++){
			
			for(int j = 0;j < b_w;j++){
				// Packs rows 0 to 7 of the band, with the top pixel in the high bit.
				p_bitmap[0][j] = GetHex(bitPixel[limited_h+0][j],bitPixel[limited_h+1][j],bitPixel[limited_h+2][j],bitPixel[limited_h+3][j],bitPixel[limited_h+4][j],bitPixel[limited_h+5][j],bitPixel[limited_h+6][j],bitPixel[limited_h+7][j]);
				p_bitmap[1][j] = GetHex(bitPixel[limited_h+8][j],bitPixel[limited_h+9][j],bitPixel[limited_h+10][j],bitPixel[limited_h+11][j],bitPixel[limited_h+12][j],bitPixel[limited_h+13][j],bitPixel[limited_h+14][j],bitPixel[limited_h+15][j]);
				p_bitmap[2][j] = GetHex(bitPixel[limited_h+16][j],bitPixel[limited_h+17][j],bitPixel[limited_h+18][j],bitPixel[limited_h+19][j],bitPixel[limited_h+20][j],bitPixel[limited_h+21][j],bitPixel[limited_h+22][j],bitPixel[limited_h+23][j]);
			}
			
			// Trailing blank columns are not sent, which shortens each band.
			int iWidth = getEmptyWidth(p_bitmap,3,b_w);
			int vWidth = b_w - iWidth;
			if(vWidth == 0){
				// ESC J 24 feeds 24 dots for an empty band instead of sending image data.
				btResult = new byte[]{0x1b,0x4a,0x18};
				btCmd.add(btResult);
				totNum +=btResult.length;
			}else{
				// ESC * mode 33 (24-dot double density) with the width split into low and high
				// bytes; e.g. 300 columns gives 44 and 1.
				btResult = new byte[]{0x1b,0x2a,0x21,(byte) (vWidth%256), (byte) (vWidth/256)};					
				byte[] padArray = getOnedim4Twodim(p_bitmap,3,vWidth);
				if(padArray!=null){
					btCmd.add(btResult);
					btCmd.add(padArray);
					btCmd.add(enterLine);
					totNum += btResult.length;
					totNum += padArray.length;
					totNum += enterLine.length;
				}
			}
			limited_h += 24;
		}
		
		btCmd.add(btEnd);
		totNum += btEnd.length;
		
		// Concatenates every command in order into one array sized by totNum.
		byte[] real_total = new byte[totNum];
		int oNum = 0;
		for(byte[] oneByte:btCmd){
			for(int iInner = 0;iInner < oneByte.length;iInner++)
				real_total[oNum++] = oneByte[iInner];
		}	
	
		return real_total;
	}  
	
	/**
	 * Returns false if either bitmap was already null, though the other is still recycled.
	 */
	public boolean FreeBmpMemroy() 
	{
		regoPrinter.printDebug("graPhicPrint::FreeBmpMemroy invoke" );	
		boolean bRet = true;		
		
		if(rt_bmpOrg != null){
			rt_bmpOrg.recycle();
			rt_bmpOrg = null;	
			regoPrinter.printDebug("graPhicPrint::FreeBmpMemroy rt_bmpOrg success" );	
		}else{
			bRet = false;
		}
		
		
		if (bk_bmp != null)
		{
			bk_bmp.recycle();
			bk_bmp = null;
			regoPrinter.printDebug("graPhicPrint::FreeBmpMemroy bk_bmp success" );	
		}else{
			bRet = false;
		}

		System.gc();
		return bRet;
	}
	
	/**
	 * Counts columns from the right edge whose x1 bytes are all zero, stopping at the first column
	 * with any set dot; e.g. width 384 with content ending at column 299 gives 84.
	 */
	private int getEmptyWidth(byte[][] bitmap,int x1,int x2){
		
		int weight = 0;
		for(int i = x2-1;i>=0;i--){
			boolean bHex = false;
			
			for(int j = 0;j < x1;j++){
				if(bitmap[j][i]!=0){
					bHex = true;
					break;
				}
			}		
			
			if(bHex==false)
				weight++;
			else
				break;
		}
		
		return weight;
	}
	
	/**
	 * Interleaves the rows column by column, so each column's x1 bytes sit together with the top
	 * byte first, which is the order the 24-dot image command reads.
	 */
	private byte[] getOnedim4Twodim(byte[][] bitmap,int x1,int x2){
	
		byte[] out = new byte[x1*x2];
		int count = 0;
		for(int j = 0;j < x2;j++){
			for(int i = 0;i < x1;i++){
				count = j*x1+i;
				out[count] = bitmap[i][j];
			}
		}
		
		return out;
	}
	
	/**
	 * Sets a bit only for an argument equal to 1, with x0 as the high bit; e.g. (1,0,0,0,0,0,0,1)
	 * gives 0x81.
	 */
	private byte GetHex(int x0,int x1,int x2,int x3,int x4,int x5,int x6,int x7){
		int x=0;
		if(x0==1)
		{
			x|=128;
		}
		if(x1==1)
		{
			x|=64;
		}
		if(x2==1)
		{
			x|=32;
		}
		if(x3==1)
		{
			x|=16;
		}
		if(x4==1)
		{
			x|=8;
		}
		if(x5==1)
		{
			x|=4;
		}
		if(x6==1)
		{
			x|=2;
		}
		if(x7==1)
		{
			x|=1;
		}
		
		return (byte)x;
	}
	
	public void saveBitmap(Bitmap bmp,String address) throws IOException {
		
		// The address is appended directly to the storage path, so it must begin with a separator,
		// as in "/out.png".
		File f = new File(Environment.getExternalStorageDirectory()+address);
		FileOutputStream fOut = null;
		try {
		    f.createNewFile();
		    fOut = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
		    e.printStackTrace();
		    throw e;
		} catch (IOException e) {
		    e.printStackTrace();
		    throw e;
		}
		// PNG is lossless, so the quality value of 100 has no effect.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
		try {
		    // Errors while flushing or closing are printed but not rethrown.
		    fOut.flush();
		} catch (IOException e) {
		    e.printStackTrace();
		}
		try {
		    fOut.close();
		} catch (IOException e) {
		    e.printStackTrace();
		}
	}
}
