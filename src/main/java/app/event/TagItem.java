package app.event;

import e.g.a.a.a.f.b_2;

/**
 * data is null until setData runs; every override returns a constant.
 */
public final class TagItem extends b_2 {
    public SoftDataWrapper data;

    public final SoftDataWrapper getData() { return data; }
    public final void setData(SoftDataWrapper value) { data = value; }

    @Override
    public int b() { return 9998; }
    @Override
    public boolean c() { return true; }
    @Override
    public boolean d() { return false; }
    @Override
    public boolean e() { return true; }
}
