#!/usr/bin/env python3
"""Stand-in for the app's HTTP API (DataService, the 13 endpoints under /buliding/), which can't be had
here. It does the work itself: users, their collections, footprints and feedback live in memory; the
catalogue (home page, videos, knowledge) comes from data/catalogue.json. Every answer has BaseResult's
shape {status, message, datas}: status 200 on success, 400 with a message saying why on a refusal.
Paths in the catalogue that start with "/" are answered as this server's own urls, and it serves the
images (/img/*.png, one solid colour each) and pages (/h5/*.html) they name.

    python3 stubs/api_server.py [port]      (default 18080, as res/values/strings.xml says)
"""
import json
import os
import sys
import threading
import zlib
import struct
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlparse, parse_qs

PAGE_SIZE = 10
CATALOGUE = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data", "catalogue.json"), encoding="utf-8"))
VIDEOS = {v["id"]: v for v in CATALOGUE["videoInfo"]}
KNOWLEDGE = {k["id"]: k for k in CATALOGUE["knowledge"]}

lock = threading.Lock()
users = {}          # id -> {"id", "username", "pwd"}
collections = {}    # user id -> [knowledge ids]
footprints = {}     # user id -> [video ids], latest first
feedback = []
next_user_id = [1]


class Refusal(Exception):
    pass


def user_of(params):
    user = users.get(int(params.get("userId", params.get("id", 0)) or 0))
    if user is None:
        raise Refusal("用户不存在，请重新登录")
    return user


def page(items, params):
    index = max(int(params.get("pageIndex", 1) or 1), 1)
    return items[(index - 1) * PAGE_SIZE:index * PAGE_SIZE]


def by_type(items, params):
    return [i for i in items if i["type"] == int(params.get("type", 0) or 0)]


def register(p):
    name, pwd = str(p.get("username", "")).strip(), str(p.get("pwd", ""))
    if not name or not pwd:
        raise Refusal("用户名和密码不能为空")
    if any(u["username"] == name for u in users.values()):
        raise Refusal("用户名已存在")
    users[next_user_id[0]] = {"id": next_user_id[0], "username": name, "pwd": pwd}
    next_user_id[0] += 1
    return "注册成功", "注册成功"


def login(p):
    for u in users.values():
        if u["username"] == p.get("username") and u["pwd"] == p.get("pwd"):
            return "登录成功", dict(u)
    raise Refusal("用户名或密码错误")


def update_user(p):
    user = user_of(p)
    name = str(p.get("name", user["username"])).strip()
    if not name or not p.get("pwd"):
        raise Refusal("用户名和密码不能为空")
    if any(u["username"] == name and u["id"] != user["id"] for u in users.values()):
        raise Refusal("用户名已存在")
    user["username"], user["pwd"] = name, str(p["pwd"])
    return "修改成功", "修改成功"


def del_user(p):
    user = user_of(p)
    del users[user["id"]]
    collections.pop(user["id"], None)
    footprints.pop(user["id"], None)
    return "注销成功", "注销成功"


def collection(p):
    user = user_of(p)
    item = int(p.get("id", 0) or 0)
    if item not in KNOWLEDGE:
        raise Refusal("内容不存在")
    items = collections.setdefault(user["id"], [])
    if item in items:
        items.remove(item)
        return "已取消收藏", "已取消收藏"
    items.append(item)
    return "收藏成功", "收藏成功"


def foot(p):
    user = user_of(p)
    video = int(p.get("id", 0) or 0)
    if video not in VIDEOS:
        raise Refusal("视频不存在")
    items = footprints.setdefault(user["id"], [])
    if video in items:
        items.remove(video)
    items.insert(0, video)
    return "已记录", "已记录"


def feed_back(p):
    user = user_of(p)
    if not str(p.get("feedDes", "")).strip():
        raise Refusal("意见内容不能为空")
    feedback.append({"userId": user["id"], "feedDes": p["feedDes"], "feedCons": p.get("feedCons", "")})
    return "反馈成功，感谢您的意见", "反馈成功，感谢您的意见"


ENDPOINTS = {
    "userRegister": register,
    "userLogin": login,
    "updateUser": update_user,
    "delUser": del_user,
    "collection": collection,
    "foot": foot,
    "feedBack": feed_back,
    "getHomeInfo": lambda p: ("ok", dict(CATALOGUE["home"], videoInfo=CATALOGUE["videoInfo"][:4])),
    "getVideoList": lambda p: ("ok", CATALOGUE["videos"]),
    "getVideoInfo": lambda p: ("ok", page(by_type(CATALOGUE["videoInfo"], p), p)),
    "getKnowledge": lambda p: ("ok", page(by_type(CATALOGUE["knowledge"], p), p)),
    "getCollection": lambda p: ("ok", [KNOWLEDGE[i] for i in collections.get(user_of(p)["id"], [])]),
    "getFootList": lambda p: ("ok", [VIDEOS[i] for i in footprints.get(user_of(p)["id"], [])]),
}


def absolute(value, origin):
    if isinstance(value, dict):
        return {k: absolute(v, origin) for k, v in value.items()}
    if isinstance(value, list):
        return [absolute(v, origin) for v in value]
    if isinstance(value, str) and value.startswith("/"):
        return origin + value
    return value


def png(name):
    """A 96x64 PNG of one colour, picked by the name."""
    rgb = struct.pack(">I", zlib.crc32(name.encode()) | 0x404040)[1:]
    rows = b"".join(b"\0" + rgb * 96 for _ in range(64))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 96, 64, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


class QuietHandler(BaseHTTPRequestHandler):
    def send(self, code, content_type, body):
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


class Handler(QuietHandler):
    def do_GET(self):
        self.handle_call({k: v[0] for k, v in parse_qs(urlparse(self.path).query).items()})

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0) or 0))
        self.handle_call(json.loads(body or b"{}"))

    def handle_call(self, params):
        path = urlparse(self.path).path
        if path.startswith("/img/"):
            return self.send(200, "image/png", png(path))
        if path.startswith("/h5/"):
            page_html = "<html><meta charset='utf-8'><body><h3>%s</h3></body></html>" % os.path.basename(path)
            return self.send(200, "text/html; charset=utf-8", page_html.encode())
        endpoint = ENDPOINTS.get(path.rsplit("/", 1)[-1]) if path.startswith("/buliding/") else None
        if endpoint is None:
            return self.send(404, "text/plain", b"not found")
        try:
            with lock:
                message, datas = endpoint(params)
            result = {"status": 200, "message": message, "datas": datas}
        except Refusal as refusal:
            result = {"status": 400, "message": str(refusal), "datas": None}
        except ValueError:
            result = {"status": 400, "message": "参数错误", "datas": None}
        result = absolute(result, "http://" + self.headers.get("Host", "127.0.0.1"))
        self.send(200, "application/json; charset=utf-8", json.dumps(result, ensure_ascii=False).encode())


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 18080
    print("api stand-in on 127.0.0.1:%d" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
