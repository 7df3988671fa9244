// Stand-in for TTNet (com.bytedance.ttnet): what the stack knows about one finished request, handed to
// the monitor hook: b remote host, c request context (a d.e), d..i timestamps (ms), j retries,
// k..s phase timings (ms), q socket reused, t/u bytes sent/received, w timing source (0 = timings
// valid), z request log, A request info, B streaming.
package com.bytedance.ttnet.d;

import org.json.JSONObject;

public class b {
    public String b;
    public Object c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public int j;
    public long k;
    public long l;
    public long m;
    public long n;
    public long p;
    public boolean q;
    public long r;
    public long s;
    public long t;
    public long u;
    public int w;
    public String z = "";
    public JSONObject A;
    public boolean B;
}
