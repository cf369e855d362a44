package com.sollaro.kt56.printer.model;

/**
 * 力高打印机-打印模板模型基类
 */
public class BasePrintModel {

}
