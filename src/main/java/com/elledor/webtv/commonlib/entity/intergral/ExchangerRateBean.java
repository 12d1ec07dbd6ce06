package com.elledor.webtv.commonlib.entity.intergral;

import java.io.Serializable;

/**
 * The rate of coins to points.
 */
public class ExchangerRateBean implements Serializable {
}
