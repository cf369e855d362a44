/*
 * Builds single label-printer command lines as Java strings, one method per command, each normally
 * ending in a carriage return and line feed so results can be joined into one job by the caller.
 * The class keeps no state, so calls can be made in any order and one instance can be reused; the
 * order of the commands within a job is left entirely to the caller. Most methods insert their
 * arguments unchecked. SetCashDrawer and SetFeed range-check and return the bare word ERROR, with
 * no line terminator, when a value is out of range.
 */
package rego.PrintLib.PrintOperation;

public class lablePrint {
	public lablePrint(){
		
	}
	
	/**
	 * Floats are written by Java's float-to-string conversion, so 4 becomes 4.0. With IsInch true
	 * no unit is added; otherwise each value gets an mm suffix, e.g. (40, 30, false) gives SIZE
	 * 40.0 mm,30.0mm.
	 */
	public String SetSize(float width,float height,boolean IsInch){
		String StrSetSize=null;
		if(IsInch)
			StrSetSize= "SIZE "+width+","+height+"\r\n";
		
		else 				
			StrSetSize= "SIZE "+ width+" mm,"+height+"mm" +"\r\n";
		
		return StrSetSize;
	}
	
	/**
	 * Accepts only pin 1 or 2 with both times in 0 to 255; pin 3 or t1 of 256 yields ERROR instead
	 * of a command. The ',' char literals are appended as text because the left operand is already
	 * a String, so (1, 50, 100) gives CASHDRAWER 1,50,100.
	 */
	public String SetCashDrawer(int pin,int t1,int t2){
		String StrCashDrawer=null;
		if((t1>=0 && t1<=255) && (t2>=0 && t2<=255)
				&&(pin==1 || pin==2))
		StrCashDrawer="CASHDRAWER "+pin+','+t1+','+t2+"\r\n";
		else
		StrCashDrawer="ERROR";
		
		return StrCashDrawer;
		
	}
	
	/**
	 * Same unit rule as SetSize: with IsInch false both values get an mm suffix, e.g. (2, 0,
	 * false) gives GAP 2.0mm,0.0mm.
	 */
	public String SetGAP(float gap,float offset ,boolean IsInch){
		String StrGap=null;
		if(IsInch)
			StrGap="GAP "+gap+","+offset+ "\r\n";
		else 			
			StrGap="GAP "+gap+"mm,"+offset+"mm"+ "\r\n";
		return StrGap;
	}
	
	/**
	 * Negative offsets pass through as written, e.g. -1.5 in inches gives OFFSET -1.5.
	 */
	public String SetOffSet(float offset ,boolean IsInch){
		String StrOffset=null;
		if(IsInch)
			StrOffset="OFFSET "+offset+ "\r\n";
		else 			
			StrOffset="OFFSET "+offset+"mm"+ "\r\n";
		return StrOffset;
	}
	
	/**
	 * No range check; the integer is written exactly as given, as in the density and direction
	 * methods below.
	 */
	public String SetSpeed(int speed){
		String StrSpeed=null;
			StrSpeed="SPEED "+speed+ "\r\n";
		return StrSpeed;
	}
	
	
	public String SetDensity(int density){
		String StrDensity=null;
			StrDensity="DENSITY "+density+ "\r\n";
		return StrDensity;
	}
	
	
	public String SetDirection(int direction){
		String StrDirection=null;
		StrDirection="DIRECTION "+direction+ "\r\n";
			
		return StrDirection;
	}
	
	
    /**
     * As in SetCashDrawer, the char commas join as text, so (10, 20) gives REFERENCE 10,20.
     */
    public String SetReference(int x ,int y){
    	String StrReference=null;
    	StrReference="REFERENCE "+x+','+y+"\r\n";
    	
		return StrReference;
	}
	
    public  String SetShift(int shift){
    	String StrShift=null;
    	StrShift="SHIFT "+shift+ "\r\n";
			
		return StrShift;
	}
	
    public String SetCodePage(int codePage){
		String StrCodePage=null;
		StrCodePage="CODEPAGE "+codePage+ "\r\n";
			
		return StrCodePage;
	}

    public String SetCLS(){
    	String StrCLS=null;
    	StrCLS="CLS\r\n";
    			
		return StrCLS;
	}
    
    /**
     * Only 1 to 9999 is accepted; 0, negatives and 10000 return ERROR, which has no line
     * terminator, so a caller joining results should check for it.
     */
    public String SetFeed(int feed){
    	String StrFeed=null;
    if((feed>=1 && feed<=9999))
    	 StrFeed="FEED "+feed+ "\r\n";
    else
    	StrFeed="ERROR";
    			
		return StrFeed;
	}
    
    /**
     * Unlike SetFeed, there is no range check here.
     */
    public String SetBackFeed(int backFeed){
    	String StrBackFeed=null;
    	StrBackFeed="BACKFEED "+backFeed+ "\r\n";
    			
		return StrBackFeed;
	}
    
    
    public String SetFormFeed(){
    	String StrFormFeed=null;
    	StrFormFeed="FORMFEED\r\n";
    			
		return StrFormFeed;
	}
    
    public String SetHome(){
    	String StrHome=null;
    	StrHome="HOME\r\n";
    			
		return StrHome;
	}
    
    public String SetPrint(int copies,int sets){
    	String StrPrint=null;
    	StrPrint="PRINT "+copies+","+sets+"\r\n";
    			
		return StrPrint;
	}

    /**
     * Overload that leaves out the second field altogether rather than sending a default value for
     * it.
     */
    public String SetPrint(int copies){
    	String StrPrint=null;
    	StrPrint="PRINT "+copies+"\r\n";
    			
		return StrPrint;
	}
    
    public String SetSound(int level,int interval){
    	String StrSound=null;
    	StrSound="SOUND "+level+","+interval+"\r\n";
    			
		return StrSound;
	}
    
    /**
     * The limit is an int, so no decimal point appears; with IsInch false, 20 gives LIMITFEED
     * 20mm.
     */
    public String SetLimitFeed(int limit,boolean IsInch){
    	String StrLimitFeed=null;
    	if(IsInch)
    	StrLimitFeed="LIMITFEED "+limit+"\r\n";
    	else
    	StrLimitFeed="LIMITFEED "+limit+"mm"+"\r\n";
    	
		return StrLimitFeed;
	}
    
    public String SetSelfTest(){
    	String StrSelfTest=null;
    	StrSelfTest="SELFTEST\r\n";
    			
		return StrSelfTest;
	}
    
    /**
     * All four values are floats and print with a decimal point, e.g. (10, 20, 100, 2) gives BAR
     * 10.0,20.0,100.0,2.0.
     */
    public String SetBar(float x,float y,float width,float height){
    	String StrBar=null;
    	StrBar="BAR "+x+","+y+","+width+","+height+"\r\n";
            	    	
		return StrBar;
	}
    
    /**
     * Field order is x, y, quoted codeType, height, humanReadable, rotation, narrow, wide, then
     * quoted codeStr; only the two strings are wrapped in double quotes.
     */
    public String SetBarCode(int x,int y,String codeType,
    		int height ,int humanReadable, int rotation, 
    		int narrow, int wide,String codeStr){
    	String StrBarCode=null;
    	StrBarCode="BARCODE "+x+","+y+","+"\""+codeType+"\""+","+
    				height+","+humanReadable+","+rotation+","+
    				narrow+","+wide+","+"\""+codeStr+"\""+"\r\n";
        	    	
		return StrBarCode;
	}
    
    
    public String SetBox(int x_start,int y_start, int x_end ,int y_end ,int thickNess){
    	String StrBox=null;
    	StrBox="BOX "+x_start+","+y_start+","+x_end+","+y_end+","+thickNess+"\r\n";
        	    	
		return StrBox;
	}
    
    
    /**
     * bitmapData is appended raw and unquoted as the last field, so its content goes into the line
     * unchanged.
     */
    public String SetBitmap(int x,int y,int width,int height,int mode,String bitmapData){
    	String StrBitmap=null;
    	StrBitmap="BITMAP "+x+","+y+","+width+","+height+","+mode+","+bitmapData+"\r\n";
        	    	
		return StrBitmap;
	}
    
    /**
     * The file name is wrapped in double quotes, e.g. (0, 0, "A.BMP") gives PUTBMP 0,0,"A.BMP".
     */
    public String SetPutBmp(int x,int y,String FileName){
    	String StrPutBmp=null;
    	StrPutBmp="PUTBMP "+x+","+y+","+"\""+FileName+"\""+"\r\n";
        	    	
		return StrPutBmp;
	} 
    
    public String SetPutPcx(int x,int y,String FileName){
    	String StrPutPcx=null;
    	StrPutPcx="PUTPCX "+x+","+y+","+"\""+FileName+"\""+"\r\n";
        	    	
		return StrPutPcx;
	} 
    

	/**
	 * Fields are start x, start y, then the width and height of the area, in the same order as
	 * SetReverse.
	 */
	public String SetErase(int X_star,int Y_start,int X_width,int Y_width){
		String StrErase=null;
		StrErase="ERASE "+X_star+","+Y_start+","+X_width+","+Y_width+"\r\n";
	    	
		return StrErase;
	} 
	
	public String SetReverse(int X_start,int Y_start,int X_width,int Y_width){
		String StrReverse=null;
		StrReverse="REVERSE "+X_start+","+Y_start+","+X_width+","+Y_width+"\r\n";
	    	
		return StrReverse;
	} 

	/**
	 * The font name and the text are both quoted; the rotation and the two multiplication factors
	 * sit between them unquoted.
	 */
	public String SetText(int x,int y,String FontName,int Rotation,int x_multiplication,int y_multiplication,String text){
		String StrText=null;
		StrText="TEXT "+x+","+y+","+"\""+FontName+"\""+","+
				Rotation+","+x_multiplication+","+y_multiplication+","+"\""+text+"\""+"\r\n";
	    	
		return StrText;
	} 
	
	/**
	 * The text <ESC> is written as five literal characters, not as the escape byte 0x1B; the same
	 * holds in SetPrinterRestart.
	 */
	public String SetPrinterAtt(){
		String StrPrinterAtt=null;
		
		StrPrinterAtt="<ESC>!?\r\n";
	    	
		return StrPrinterAtt;
	} 
	
	public String SetPrinterRestart(){
		String StrPrinterRestart=null;
		
		StrPrinterRestart="<ESC>!R\r\n";
	    	
		return StrPrinterRestart;
	} 
	
	/**
	 * These fixed ~! strings take no arguments and are terminated with CRLF like the other
	 * commands.
	 */
	public String SetPrinterLength(){
		String StrPrinterLength=null;
		
		StrPrinterLength="~!@\r\n";
	    	
		return StrPrinterLength;
	} 
	
	public String SetPrinterMemSize(){
		String StrPrinterMemSize=null;
		
		StrPrinterMemSize="~!A\r\n";
	    	
		return StrPrinterMemSize;
	}
	
	public String SetPrinterBeiFen(){
		String StrPrinterBeiFen=null;
		
		StrPrinterBeiFen="~!D\r\n";
	    	
		return StrPrinterBeiFen;
	}
	
	public String SetPrinterFileName(){
		String StrPrinterFileName=null;
		
		StrPrinterFileName="~!F\r\n";
	    	
		return StrPrinterFileName;
	}
	
	public String SetPrinterReadCodePage(){
		String StrPrinterReadCodePage=null;
		
		StrPrinterReadCodePage="~!I\r\n";
	    	
		return StrPrinterReadCodePage;
	}
	
	public String SetPrinterVersionNum(){
		String StrPrinterVersionNum=null;
		
		StrPrinterVersionNum="~!T\r\n";
	    	
		return StrPrinterVersionNum;
	}
	

	/**
	 * With IsBas true only the quoted file name is sent and dataSize and content are ignored.
	 * Otherwise content is appended directly after dataSize with no separator, e.g. ("LOGO",
	 * false, 5, "xyz") gives DOWNLOAD "LOGO",5xyz followed by CRLF.
	 */
	public String SetDownLoad(String fileName,boolean IsBas,int dataSize,String content    ){
		String StrDownLoad=null;
		if(IsBas){
		StrDownLoad="DOWNLOAD "+"\""+fileName+"\""+"\r\n";
		} else{
		StrDownLoad="DOWNLOAD "+"\""+fileName+"\""+","+dataSize+content+"\r\n";
		}
	    	
		return StrDownLoad;
	}
	
	public String SetEOP(){
		String StrEOP=null;
		
		StrEOP="EOP"+"\r\n";
	    	
		return StrEOP;
	}
	
	/**
	 * Emits FILES, in the plural, whatever the method name suggests.
	 */
	public String SetFILE(){
		String StrFILE=null;
		
		StrFILE="FILES"+"\r\n";
	    	
		return StrFILE;
	}
	
	public String SetKILL(String fileName){
		String StrKILL=null;
		
		StrKILL="KILL "+"\""+fileName+"\""+"\r\n";
	    	
		return StrKILL;
	}
	
	public String SetMOVE(){
		String StrMOVE=null;
		
		StrMOVE="MOVE"+"\r\n";
	    	
		return StrMOVE;
	}
	
	public String SetRUN(String fileName){
		String StrRUN=null;
		
		StrRUN="RUN "+"\""+fileName+"\""+"\r\n";
	    	
		return StrRUN;
	}
	
	/**
	 * The BASIC_ helpers produce expression or statement text, and every result ends in CRLF even
	 * when it is only a function expression, e.g. -5 gives ABS(-5).
	 */
	public String BASIC_ABS(int num){
		String StrABS=null;
		
		StrABS="ABS"+"("+num+")"+"\r\n";
	    	
		return StrABS;
	}
	
	/**
	 * The char is wrapped in double quotes, so 'A' gives ASC("A"); BASIC_CHR quotes its char the
	 * same way.
	 */
	public String BASIC_ASC(char word){
		String StrASC=null;
		
		StrASC="ASC"+"("+"\""+word+"\""+")"+"\r\n";
	    	
		return StrASC;
	}
	
	public String BASIC_CHR(char word){
		String StrCHR=null;
		
		StrCHR="CHR$"+"("+"\""+word+"\""+")"+"\r\n";
	    	
		return StrCHR;
	}
	
	public String BASIC_END(){
		String StrEND=null;
		
		StrEND="END"+"\r\n";
	    	
		return StrEND;
	}
	
	public String BASIC_EOF(int fileHandle){
		String StrEOF=null;
		
		StrEOF="EOF"+"("+fileHandle+")"+"\r\n";
	    	
		return StrEOF;
	}
	
	/**
	 * A space separates OPEN from the quoted name, e.g. ("D.TXT", 1) gives OPEN "D.TXT",1.
	 */
	public String BASIC_OPEN(String fileName,int fileHandle){
		String StrOPEN=null;
		
		StrOPEN="OPEN"+" "+"\""+fileName+"\""+","+fileHandle+"\r\n";
	    	
		return StrOPEN;
	}
	
	/**
	 * The variables string is inserted raw, so a list such as A,B$ is passed through as written.
	 */
	public String BASIC_READ(int fileHandle,String variables){
		String StrREAD=null;
		
		StrREAD="READ"+" "+fileHandle+","+variables+"\r\n";
	    	
		return StrREAD;
	}
	
	public String BASIC_SEEK(int fileHandle,int offset){
		String StrSEEK=null;
		
		StrSEEK="SEEK"+" "+fileHandle+","+offset+"\r\n";
	    	
		return StrSEEK;
	}
	
	public String BASIC_LOF(String Filename){
		String StrLOF=null;
		
		StrLOF="LOF"+"("+"\""+Filename+"\""+")"+"\r\n";
	    	
		return StrLOF;
	}
	
	/**
	 * Both the handle and the byte count go inside a single pair of quotes, e.g. (1, 16) gives
	 * FREAD$("1,16").
	 */
	public String BASIC_FREA(int fileHandle,int byteNum){
		String StrFREA=null;
		
		StrFREA="FREAD$"+"("+"\""+fileHandle+","+byteNum+"\""+")"+"\r\n";
	    	
		return StrFREA;
	}
	
	/**
	 * Floats print with a decimal point and STEP is joined with no spaces around it, e.g. ("I", 1,
	 * 10, 1) gives FOR I=1.0 TO 10.0STEP1.0.
	 */
	public String BASIC_FORNEXTLOOP(String variable,float start,float end,float increment){
		String StrFOR=null;
		
		StrFOR="FOR"+" "+variable+"="+start+" "+"TO"+" "+end+"STEP"+increment+"\r\n";
	    	
		return StrFOR;
	}
	
	/**
	 * condition and both statements are inserted raw, separated by single spaces around THEN and
	 * ELSE.
	 */
	public String BASIC_IFTHENELSE(String condition,String statement1,String statement2){
		String StrIF=null;
		
		StrIF="IF"+" "+condition+" "+"THEN"+" "+statement1+" "+"ELSE"+" "+statement2+"\r\n";
	    	
		return StrIF;
	}	
	
	public String BASIC_GOSUB(String lable){
		String StrGOSUB=null;
		
		StrGOSUB="GOSUB"+" "+lable+"\r\n";
	    	
		return StrGOSUB;
	}	
	
	public String BASIC_GOSUBRETURN(){
		String StrGOSUBRETURN=null;
		
		StrGOSUBRETURN="RETURN"+"\r\n";
	    	
		return StrGOSUBRETURN;
	}	
	
	public String BASIC_GOTO(String lable){
		String StrGO=null;
		
		StrGO="GOTO"+" "+lable+"\r\n";
	    	
		return StrGO;
	}	
	
	/**
	 * Takes no comment text, so the line is always the bare keyword.
	 */
	public String BASIC_REM(){
		String StrREM=null;
		
		StrREM="REM"+"\r\n";
	    	
		return StrREM;
	}	
	
	public String BASIC_INT(String value){
		String StrINT=null;
		
		StrINT="INT"+"("+value+")"+"\r\n";
	    	
		return StrINT;
	}	
	
	/**
	 * X$ is not quoted, so a variable name passes as is: ("A$", 3) gives LEFT$(A$,3); a literal
	 * needs its quotes already in the argument. LEN, MID$, RIGHT$ and VAL below follow the same
	 * rule.
	 */
	public String BASIC_LEFT(String X$,int count){
		String StrLEFT=null;
		
		StrLEFT="LEFT$"+"("+X$+","+count+")"+"\r\n";
	    	
		return StrLEFT;
	}	
	
	public String BASIC_LEN(String str){
		String StrLEN=null;
		
		StrLEN="LEN"+"("+str+")"+"\r\n";
	    	
		return StrLEN;
	}	
	
	public String BASIC_MID(String str,int start,int length){
		String StrMID=null;
		
		StrMID="MID$"+"("+str+","+start+","+length+")"+"\r\n";
	    	
		return StrMID;
	}	
	
	public String BASIC_RIGHT(String str,int count){
		String StrRIGHT=null;
		
		StrRIGHT="RIGHT$"+"("+str+","+count+")"+"\r\n";
	    	
		return StrRIGHT;
	}	
	
	public String BASIC_STR(int value){
		String StrSTR=null;
		
		StrSTR="STR$"+"("+value+")"+"\r\n";
	    	
		return StrSTR;
	}	
	
	public String BASIC_VAL(String numStr){
		String StrVAL=null;
		
		StrVAL="VAL"+"("+numStr+")"+"\r\n";
	    	
		return StrVAL;
	}	
	
	public String BASIC_BEEP(){
		String StrBEEP=null;
		
		StrBEEP="BEEP"+"\r\n";
	    	
		return StrBEEP;
	}
	
	public String OUTFUN_SetCounter(int counter,int step){
		String StrSetCounter=null;
		
		StrSetCounter="SET"+" "+"COUNTER"+" "+"@"+counter+" "+step+"\r\n";
	    	
		return StrSetCounter;
	}
	
	/**
	 * keyName and keyAtt are both inserted raw after SET, separated by single spaces.
	 */
	public String OUTFUN_SETKEYONOFF(String keyName,String keyAtt){
		String StrSETKEYONOFF=null;
		
		StrSETKEYONOFF="SET"+" "+keyName+" "+keyAtt+"\r\n";
	    	
		return StrSETKEYONOFF;
	}
	
	public String OUTFUN_SETPEEL(String peelAtt){
		String StrSETPEEL=null;
		
		StrSETPEEL="SET"+" "+"PEEL"+" "+peelAtt+"\r\n";
	    	
		return StrSETPEEL;
	}
	
	public String OUTFUN_SETTEAR(String tearAtt){
		String StrSETTEAR=null;
		
		StrSETTEAR="SET"+" "+"TEAR"+" "+tearAtt+"\r\n";
	    	
		return StrSETTEAR;
	}
	
	public String OUTFUN_SETHEAD(String headAtt){
		String StrSETHEAD=null;
		
		StrSETHEAD="SET"+" "+"HEAD"+" "+headAtt+"\r\n";
	    	
		return StrSETHEAD;
	}
	
	/**
	 * The port is fixed as COM1; parity is a char appended as itself, e.g. (9600, 'N', 8, 1) gives
	 * SET COM1 9600,N,8,1.
	 */
	public String OUTFUN_SETCOM(int baud,char parity,int dataBit,int stopBit){
		String StrSETCOM=null;
		
		StrSETCOM="SET"+" "+"COM1"+" "+baud+","+parity+","+dataBit+","+stopBit+"\r\n";
	    	
		return StrSETCOM;
	}
	
	public String OUTFUN_SETPRINTKEY(String feedAtt){
		String StrSETPRINTKEY=null;
		
		StrSETPRINTKEY="SET"+" "+"PRINTKEY"+" "+feedAtt+"\r\n";
	    	
		return StrSETPRINTKEY;
	}
	
	public String OUTFUN_SETREPRINT(String FunStr){
		String StrSETREPRINT=null;
		
		StrSETREPRINT="SET"+" "+"REPRINT"+" "+FunStr+"\r\n";
	    	
		return StrSETREPRINT;
	}
	
	public String OUTFUN_SETREADONLYPEEL(){
		String StrSetReadOnlPeel=null;
		
		StrSetReadOnlPeel="PEEL"+"\r\n";
	    	
		return StrSetReadOnlPeel;
	}
	
	/**
	 * Emits the fixed text KEYm with no argument.
	 */
	public String OUTFUN_SETKEYm(){
		String StrSetReadOnlPeel=null;
		
		StrSetReadOnlPeel="KEYm"+"\r\n";
	    	
		return StrSetReadOnlPeel;
	}
	
	public String OUTFUN_SETLABLE(int labelNo){
		String StrSetLabel=null;
		
		StrSetLabel="@"+"LABEL"+"="+labelNo+"\r\n";
	    	
		return StrSetLabel;
	}
	
}
