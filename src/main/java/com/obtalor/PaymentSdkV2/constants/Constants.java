/*
 * Today's date as yyyy-MM-dd, fixed once when the class first loads.
 */
package com.obtalor.PaymentSdkV2.constants;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Constants {
	public static final String DATATIME = new SimpleDateFormat("yyyy-MM-dd").format(new Date());// 今天
}
