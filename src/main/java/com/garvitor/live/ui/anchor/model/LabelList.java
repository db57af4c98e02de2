/*
 * Serializable wrapper holding a result list of CountryResponse entries, which is read through its
 * getter.
 */
package com.garvitor.live.ui.anchor.model;

import com.garvitor.live.api.model.CountryResponse;

import java.io.Serializable;
import java.util.List;

public class LabelList implements Serializable {

    private List<CountryResponse> result;

    public List<CountryResponse> getResult() {
        return result;
    }
}
