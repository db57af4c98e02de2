package com.garvitor.live.ui.rank.bean;

import com.garvitor.live.ui.rank.model.RankItem;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a ranking: its entries, best first.
 */
public class RankPage implements Serializable {
    private List<RankItem> list;

    public List<RankItem> getList() {
        return list;
    }
}
