package com.special.synthesize.layer.clayer.assist;

/**
 * model基类
 */
public class MVPModel implements MVPContract.Model {
}
