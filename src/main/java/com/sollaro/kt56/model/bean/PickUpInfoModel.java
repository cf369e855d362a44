package com.sollaro.kt56.model.bean;

/**
 * 接车明细，与装车明细格式相同
 */
public class PickUpInfoModel extends LoadUpInfoModel {
}
