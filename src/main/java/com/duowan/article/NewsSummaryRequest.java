/*
 * Request struct for a page of news summaries, with device info at tag 0, an id range at tag 1 and
 * a count at tag 2, handled in that tag order.
 */
package com.duowan.article;

import com.duowan.codec.jce.JceDisplayer;
import com.duowan.codec.jce.JceInputStream;
import com.duowan.codec.jce.JceOutputStream;
import com.duowan.codec.jce.JceStruct;

/**
 * 资讯列表 请求: a page of news summaries from range.beginId
 */
public final class NewsSummaryRequest extends JceStruct
{
    public DeviceInfo userId = null;

    public IdRange range = null;

    public int count = 0;

    /**
     * A type hint only. readStruct returns a new object of this class, so the shared template
     * itself is not filled.
     */
    static DeviceInfo userIdTemplate = new DeviceInfo();

    static IdRange rangeTemplate = new IdRange();

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.userId = (DeviceInfo) _is.read(userIdTemplate, 0, false);
        this.range = (IdRange) _is.read(rangeTemplate, 1, false);
        this.count = _is.read(this.count, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null field is left out of the output, and readFrom gives null for the missing tag.
        if (null != userId) {
            _os.write(userId, 0);
        }
        if (null != range) {
            _os.write(range, 1);
        }
        // count is always present. A count of 10 at tag 2 is written as 0x20 0x0A.
        _os.write(count, 2);
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(userId, "tId");
        _ds.display(range, "tRange");
        _ds.display(count, "iCount");
    }
}
