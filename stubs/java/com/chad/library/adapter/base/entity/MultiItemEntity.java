// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (the library is not served):
// a list item that names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
