package com.games.gp.sdks.ad.models;

/**
 * 弹出广告方式
 */
public enum PopType {
    概率,// 按比重
    顺序,// 按顺序
}
