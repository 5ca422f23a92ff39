package com.ms.lib;

/**
 * R 资源处理类
 * 
 */
public final class R {
	
	private R() {
	}

}
