package com.garvitor.live.ui.rank.bean;

import java.io.Serializable;

/**
 * One page of a ranking.
 */
public class RankPage implements Serializable {
}
