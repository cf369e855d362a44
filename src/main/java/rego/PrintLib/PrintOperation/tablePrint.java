/*
 * Lays out a grid of cells and draws it row by row through a graphicPrint, each cell as a
 * rectangle outline plus text bounded by that rectangle. makeTableCell must run first: it fixes
 * every cell's origin and size and records the row count, column count and line width in fields.
 * Each drawTableRow call then draws the row at mCurrenRow and moves on to the next, returning
 * false once every row has been drawn. Within a row, a cell flagged invalid starts a merged span
 * that widens up to and including the next valid cell, and the text arrays are indexed per drawn
 * span, not per column.
 */
package rego.PrintLib.PrintOperation;

import java.lang.reflect.Array;

import rego.PrintLib.regoPrinter;

public class tablePrint {
	private graphicPrint mgp;
	private boolean mRotate;
	private TableCell[][] mTableCell;
	private int mCurrenRow;
	private int mRow;
	private int mColumn;
	private int mLine;
	
	public tablePrint(graphicPrint gp, boolean rotate){
		mgp = gp;
		mRotate = rotate;
		mTableCell = null;
		mCurrenRow = 0;
		mRow = 0;
		mColumn = 0;
	}
	
	
	/**
	 * When H or W is null, the total is split evenly by integer division, so a height of 100 over
	 * 3 rows gives 33 per row, covering 99 of the 100. A supplied array must have exactly Row or
	 * Column entries.
	 */
	public boolean makeTableCell(int pos_x, int pos_y, int Row, int Column,int[] H,int[] W, int width, int height, int line){
		int x = pos_x;
		int y = pos_y;
		if(Row == 0 || Column == 0){
			return false;
		}
		
		int[] cellH = null;
		if(H == null){
			if(height == 0){
				return false;
			}
			
			cellH = new int[Row];
			int hCell = height / Row;
			for(int i = 0; i < Row; i++){
				cellH[i] = hCell;
			}
		} else {
			if( H.length != Row){
				return false;
			} else {
				cellH = H;
			}
		}
		
		int[] cellW = null;
		if(W == null){
			if(width == 0){
				return false;
			}
			
			cellW = new int[Column];
			int wCell = width / Column;
			for(int i = 0; i < Column; i++){
				cellW[i] = wCell;
			}
		} else {
			if(W.length != Column){
				return false;
			} else {
				cellW = W;
			}
		}
		
		int theLine = (line == 0) ? 1: line;
		
		mRow = Row;
		mColumn = Column;
		mLine = theLine;
		
		int[] size = new int[]{Row, Column};
		mTableCell = (TableCell[][]) Array.newInstance(TableCell.class, size);
		for(int row = 0; row < Row; row++){
			for(int column = 0 ; column < Column; column++){
				mTableCell[row][column] = new TableCell(x, y, cellW[column], cellH[row], true);
				x = x +  cellW[column] ;
			}
			
			x = pos_x;
			y += cellH[row];
		}
		
		return true;
	}


	/**
	 * For cellValid {false, true, true}, cell 0 absorbs cell 1's width, i is set to 1 and the
	 * loop's increment then skips it, so two spans are drawn using strCell[0] and strCell[1].
	 */
	public boolean drawTableRow(boolean[] cellValid, String[] strCell, int[] fontSize,regoPrinter.AlignType[] align, regoPrinter.VAlignType[] valign ){
		if(cellValid.length != mColumn){
			return false;
		}
		
		if(mCurrenRow == mRow){
			return false;
		}
		
		int cellIdx = 0;
		for(int i = 0 ; i < mColumn ;i++){
			if(cellValid[i] == false){
				int pos = i;
				// merge the invalid cell with the following cells up to the next valid one
				for(int j = i + 1; j < mColumn ; j++ ){
					mTableCell[mCurrenRow][i].mergerCellWidth(mTableCell[mCurrenRow][j]);
					if(cellValid[j] == true){
						pos = i;
						i = j;
						break;
					}
				}
				// No valid cell followed, so the span ran to the end of the row and the outer loop
				// has to stop here.
				if(i == pos){
					i = mColumn - 1;
				}
				
				drawCell(mTableCell[mCurrenRow][pos], strCell[cellIdx], fontSize[cellIdx], align[cellIdx], valign[cellIdx]);
				cellIdx++;
			} else {
				drawCell(mTableCell[mCurrenRow][i], strCell[cellIdx], fontSize[cellIdx],align[cellIdx], valign[cellIdx]);
				cellIdx++;
			}
		}
		
		mCurrenRow++;
		return true;
	}
	
	private boolean drawCell(TableCell tableCell, String string, int fontSize, regoPrinter.AlignType align, regoPrinter.VAlignType valign){
		int pos_x = tableCell.getPosX();
		int pos_y = tableCell.getPosY();
		int x = tableCell.getWidth() + pos_x;
		int y = tableCell.getHeight() + pos_y;
		
		mgp.DrawARectangle(pos_x, pos_y, x, y, mLine, false, mRotate);
		mgp.DrawText(pos_x, pos_y, x, y, string, fontSize, mRotate, align, valign);
		return false;
	}
	
	private class TableCell{
		private  int _pos_x;
		private  int _pos_y;
		private  int _width;
		private  int _height;
		private boolean _valid;
		
		
		
		public TableCell( int x, int y, int wid, int hei, boolean valid){
			_pos_x = x;
			_pos_y = y;
			_width = wid;
			_height = hei;
			_valid = valid;
		}
		
		public int getPosX(){
			return _pos_x;
		}
		
		public int getPosY(){
			return _pos_y;
		}
		
		public int getWidth(){
			return _width;
		}
		
		public int getHeight(){
			return _height;
		}
		
		public void mergerCellWidth(TableCell cell){
			if(_valid){
				_width += cell._width;
				cell._valid = false;
			}
		}
	}
}
