#!/usr/bin/env python3
"""Stand-in for the LeanCloud storage server that holds the splash switch, which can't be had here.
It answers the served SDK's object queries, GET /1.1/classes/<class>?where={...}, from
data/leancloud.json (read again on every query, so it can be edited while running): the rows of that
class that have every field the where asks "$exists": true of, as {"results": [...]}.

    python3 stubs/leancloud_server.py [port]      (default 18081, as res/values/strings.xml says)
"""
import json
import os
import sys
from http.server import ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

from api_server import QuietHandler

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data", "leancloud.json")


class Handler(QuietHandler):
    def do_GET(self):
        url = urlparse(self.path)
        parts = url.path.strip("/").split("/")
        if len(parts) != 3 or parts[:2] != ["1.1", "classes"]:
            return self.answer(404, {"code": 404, "error": "not found"})
        where = json.loads(parse_qs(url.query).get("where", ["{}"])[0])
        rows = json.load(open(DATA, encoding="utf-8")).get(parts[2], [])
        for field, test in where.items():
            if isinstance(test, dict) and "$exists" in test:
                rows = [r for r in rows if (field in r) == bool(test["$exists"])]
            else:
                rows = [r for r in rows if r.get(field) == test]
        self.answer(200, {"results": rows})

    def answer(self, code, result):
        self.send(code, "application/json; charset=utf-8", json.dumps(result, ensure_ascii=False).encode())


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18081
    print("leancloud stand-in on 127.0.0.1:%d" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
