#!/usr/bin/env python3
"""Stand-in for the app's backend (no real backend can be reached from here).

Start:  python3 stubs/server/stub_server.py --port-base 10000 [--host 127.0.0.1] [--data DIR]
and run the app with -Ddralerio.backend=http://127.0.0.1:10000 (or DRALERIO_BACKEND): HostOverride then
sends every backend host to this machine on base + original port. The server listens on base + each port
the code uses: 8005 nucleus/club (and gym CRMs under /crm/<gym_id>/), 3000 smart-scale profiles,
8001 guided workouts and the Volley webservice, 8002 plan builder, 3005 trainer portal, 3030 scale API,
3003 wellness challenge, 80 session analysis, 443 payment service (a plain stand-in: orders stay unpaid)
and the object store behind AmazonUtils (path-style S3 GET/PUT on the app's buckets: exercise clips are made
from the catalogue).
Replies are computed from what was posted and from the seed files beside this one (foods.json,
catalogue.json, gyms.json). State lives in memory; with --data DIR it is also kept in DIR/state.json.
Test surface (/_test/ on every port): GET otp?email=, trainer_member?trainer_email=&member_email=, POST invite,
trainer_invitation, assign_program, attendance, reset. Errors are JSON {"code": 0, "message": ...} with a 4xx
status. Standard library only.
"""
import argparse
import base64
import email.parser
import email.policy
import hashlib
import hmac
import io
import json
import os
import re
import struct
import sys
import threading
import time
import uuid
import zipfile
import zlib
from datetime import datetime, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
PORTS = [8005, 3000, 8001, 8002, 3005, 3030, 3003, 80, 443]
MEALS = ["breakfast_meal", "morning_snack", "lunch_meal", "evening_snack", "dinner_meal"]
LOCK = threading.RLock()
SEED = {}
DB = {}
DATA_DIR = None


class ApiError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status, self.message = status, message


def load_seed():
    for name in ("foods", "catalogue", "gyms"):
        with open(os.path.join(HERE, name + ".json")) as f:
            SEED[name] = json.load(f)


def empty_state():
    return {"users": {}, "otp": {}, "pics": {}, "meals": {}, "water": {}, "lifelog": {}, "sleep": {},
            "hr_sessions": {}, "workouts": {}, "batches": {}, "invites": {}, "trainer_invitations": {},
            "trainer_members": {}, "assignments": [], "default_copies": {}, "scale_users": {},
            "scale_readings": [], "challenges": {}, "challenge_data": {}, "attendance": list(SEED["gyms"]["attendance"]),
            "enquiries": [], "orders": {}, "notifications": [], "analyses": {}}


def save():
    if DATA_DIR:
        tmp = os.path.join(DATA_DIR, "state.json.tmp")
        with open(tmp, "w") as f:
            json.dump(DB, f)
        os.replace(tmp, os.path.join(DATA_DIR, "state.json"))


def new_id():
    return uuid.uuid4().hex[:24]


def now_ms():
    return int(time.time() * 1000)


def num(v, default=0.0):
    try:
        return float(v)
    except (TypeError, ValueError):
        return default


def inum(v, default=0):
    try:
        return int(round(float(v)))
    except (TypeError, ValueError):
        return default


def need(params, *keys):
    for k in keys:
        if params.get(k) in (None, ""):
            raise ApiError(400, "missing parameter: " + k)
    return [params[k] for k in keys]


def ok(message="success", **fields):
    return dict({"code": 1, "message": message}, **fields)


# ---------------------------------------------------------------- users, OTP, profile pictures (8005)

def find_user(email=None, uuid_=None, phone=None):
    for u in DB["users"].values():
        if (email and u.get("email") == email) or (uuid_ and u.get("uuid") == uuid_) or \
                (phone and u.get("phone_number") == phone):
            return u
    return None


def upsert_user(p):
    email = p.get("email")
    if not email and not p.get("uuid"):
        raise ApiError(400, "missing parameter: email")
    user = find_user(uuid_=p.get("uuid")) if p.get("uuid") else None
    user = user or find_user(email=email)
    if user is None:
        user = {"email": email, "uuid": p.get("uuid", ""), "display_name": "", "phone_number": "", "dob": "",
                "gender": "", "height_cm": "0", "weight_kg": "0", "weight_unit": "kg", "user_type": 1,
                "profile_picture": "", "device": "", "token": ""}
    else:
        DB["users"].pop(user["email"], None)
    for k in ("uuid", "email", "display_name", "phone_number", "dob", "gender", "height_cm", "weight_kg",
              "weight_unit", "profile_picture", "device", "token"):
        if p.get(k) not in (None, ""):
            user[k] = p[k]
    if p.get("user_type") not in (None, ""):
        user["user_type"] = inum(p["user_type"], 1)
    DB["users"][user["email"]] = user
    return user


def get_user(r):
    who, phone = r.q.get("user"), r.q.get("phone_number")
    u = find_user(email=who, phone=who) if who else None
    u = u or (find_user(phone=phone) if phone else None)
    if u is None:
        raise ApiError(404, "user not found")
    return [ok("user found", results=[u])]


def add_update_user(r):
    u = upsert_user(r.form)
    return ok("user saved", session_id=None, uuid=u["uuid"])


def otp_generate(r):
    (email,) = need(r.form, "email")
    session_id, code = uuid.uuid4().hex, "%06d" % (int.from_bytes(os.urandom(3), "big") % 1000000)
    DB["otp"][session_id] = {"email": email, "otp": code, "created": now_ms(), "used": False}
    print("OTP for %s: %s (session %s)" % (email, code, session_id), file=sys.stderr, flush=True)
    return ok("otp sent to " + email, session_id=session_id)


def otp_verify_add_update(r):
    otp, session_id, email = need(r.form, "otp", "session_id", "email")
    s = DB["otp"].get(session_id)
    if s is None or s["used"] or s["email"] != email or s["otp"] != otp:
        raise ApiError(401, "invalid otp")
    if now_ms() - s["created"] > 15 * 60 * 1000:
        raise ApiError(401, "otp expired")
    s["used"] = True
    u = upsert_user(r.form)
    return ok("otp verified, user saved", session_id=session_id, uuid=u["uuid"])


def upload_profile_pic(r):
    email = r.form.get("user_id", "")
    f = r.files.get("profile_photo")
    if not f:
        raise ApiError(400, "missing file: profile_photo")
    u = find_user(email=email)
    if u is None:
        raise ApiError(404, "user not found")
    ext = os.path.splitext(f["filename"] or "")[1] or ".jpg"
    name = hashlib.sha1(email.encode()).hexdigest()[:16] + ext
    DB["pics"][name] = {"type": f["type"], "hex": f["data"].hex()}
    u["profile_picture"] = "http://%s/dralerio_club/user/profile_pic/%s" % (r.host, name)
    return ok("profile picture saved", profile_picture=u["profile_picture"])


def profile_pic(r):
    p = DB["pics"].get(r.m[0])
    if p is None:
        raise ApiError(404, "no such picture")
    return 200, bytes.fromhex(p["hex"]), p["type"]


# ---------------------------------------------------------------- HR sessions, leaderboards (8005)

SESSION_FLOATS = ("total_cal", "effort_score", "ruffier_index", "dickson_index")
SESSION_INTS = ("activity_type", "session_duration", "avg_hr", "peak_hr", "hr_zone", "steps",
                "zone1", "zone2", "zone3", "zone4", "zone5")


def session_upload(r):
    b = r.json if isinstance(r.json, dict) else {}
    email, sid = need(b, "user_email", "session_id")
    sid = inum(sid)
    s = next((x for x in DB["hr_sessions"].values() if x["user_email"] == email and x["session_id"] == sid), None)
    s = s or {"_id": new_id()}
    s.update({"user_email": email, "session_id": sid, "user_object_id": (find_user(email=email) or {}).get("uuid", ""),
              "gym_id": b.get("gym_id") or "dralerio", "device": b.get("device", ""), "group_name": b.get("group_name", ""),
              "device_mac": b.get("device_mac", ""), "start_time": inum(b.get("start_time"), sid),
              "end_time": inum(b.get("end_time"), sid)})
    for k in SESSION_FLOATS:
        s[k] = num(b.get(k))
    for k in SESSION_INTS:
        s[k] = inum(b.get(k))
    series = {}
    try:
        series = {str(int(k)): str(inum(v)) for k, v in json.loads(b.get("raw_hr_json") or "{}").items()}
    except (ValueError, AttributeError):
        pass
    if not series:  # one sample a second from the session start, as the app lays them out
        vals = [v for v in str(b.get("hr_list") or "").split(",") if v.strip()]
        series = {str(sid + 1000 * (i + 1)): str(inum(v)) for i, v in enumerate(vals)}
    s["hr"] = series
    DB["hr_sessions"][s["_id"]] = s
    return ok("session stored", _id=s["_id"], samples=len(series))


def session_public(s):
    return {k: v for k, v in s.items() if k not in ("hr", "user_email")}


def hr_session_list(r):
    (email,) = need(r.q, "email")
    rows = sorted((s for s in DB["hr_sessions"].values() if s["user_email"] == email), key=lambda s: s["start_time"])
    return ok("%d sessions" % len(rows), results=[{"_id": s["_id"], "session_id": s["session_id"],
                                                    "user_email": email, "start_time": s["start_time"]} for s in rows])


def hr_session_get(r):
    s = DB["hr_sessions"].get(r.m[0])
    if s is None:
        raise ApiError(404, "session not found")
    return ok("session found", data=session_public(s))


def hr_session_details(r):
    email, sid = need(r.q, "email", "session_id")
    s = next((x for x in DB["hr_sessions"].values() if x["user_email"] == email and x["session_id"] == inum(sid)), None)
    if s is None:
        raise ApiError(404, "session not found")
    return ok("heart rate series", data=s["hr"])


def session_delete(r):
    b = r.json if isinstance(r.json, dict) else {}
    email, sid = need(b, "user_email", "session_id")
    gone = [k for k, s in DB["hr_sessions"].items() if s["user_email"] == email and s["session_id"] == inum(sid)]
    if not gone:
        raise ApiError(404, "session not found")
    for k in gone:
        del DB["hr_sessions"][k]
    return ok("session deleted", deleted=len(gone))


METRICS = ("total_calories", "heart_rate", "effort_score", "efficiency", "session_duration")


def metric_values(sessions):
    """Per user e-mail: each metric aggregated over the given sessions."""
    per = {}
    for s in sessions:
        per.setdefault(s["user_email"], []).append(s)
    out = {}
    for email, ss in per.items():
        zones = [sum(s["zone%d" % i] for i in range(1, 6)) for s in ss]
        eff = [100.0 * (s["zone3"] + s["zone4"] + s["zone5"]) / z for s, z in zip(ss, zones) if z > 0]
        out[email] = {"total_calories": round(sum(s["total_cal"] for s in ss), 2),
                      "heart_rate": round(sum(s["avg_hr"] for s in ss) / len(ss), 2),
                      "effort_score": round(sum(s["effort_score"] for s in ss), 2),
                      "efficiency": round(sum(eff) / len(eff), 2) if eff else 0.0,
                      "session_duration": sum(s["session_duration"] for s in ss)}
    return out


def window(p):
    start, end = inum(p.get("start_date"), 0), inum(p.get("end_date"), 0) or now_ms() * 10
    return [s for s in DB["hr_sessions"].values() if start <= s["start_time"] <= end]


def ranked(values, metric):
    return sorted(values.items(), key=lambda kv: (-kv[1][metric], kv[0]))


def leaderboard_global(r):
    p = r.form
    metric = next((m for m in METRICS if str(p.get(m, "")) in ("1", "1.0", "true")), None)
    if metric is None:
        raise ApiError(400, "one metric flag is required: " + ", ".join(METRICS))
    gym = p.get("gym_id")
    sessions = [s for s in window(p) if not gym or s["gym_id"] == gym]
    rows = []
    for email, vals in ranked(metric_values(sessions), metric)[:inum(p.get("limit"), 40) or 40]:
        u = find_user(email=email) or {}
        rows.append({"name": u.get("display_name") or email.split("@")[0], "url": u.get("profile_picture", ""),
                     "email": email, "value": vals[metric]})
    return ok("%d ranked" % len(rows), data=rows)


def leaderboard_personal(r):
    p = r.form
    (email,) = need(p, "user_email")
    sessions = window(p)
    gym = p.get("gym_id")
    everyone = metric_values(sessions)
    in_gym = metric_values([s for s in sessions if not gym or s["gym_id"] == gym])
    mine = everyone.get(email)
    u = find_user(email=email) or {}
    result = []
    if mine:
        for metric, label in (("total_calories", "total_calories"), ("effort_score", "effort_score"),
                              ("efficiency", "total_efficiency"), ("session_duration", "session_duration")):
            g = [e for e, _ in ranked(in_gym, metric)]
            a = [e for e, _ in ranked(everyone, metric)]
            result.append({"type": label, "total": mine[metric], "gym_rank": g.index(email) + 1 if email in g else 0,
                           "global_rank": a.index(email) + 1, "heart_rate": inum(mine["heart_rate"])})
    return ok("personal ranking", data={"name": u.get("display_name") or email.split("@")[0],
                                        "url": u.get("profile_picture", ""), "email": email, "result": result})


def agora_token(r):
    channel, uid = need(r.form, "channel", "uid")
    expires = int(time.time()) + 3600
    sig = hmac.new(b"stand-in-video-secret", ("%s:%s:%d" % (channel, uid, expires)).encode(), hashlib.sha256).hexdigest()
    return ok("token issued", token="%s.%d" % (sig, expires), channel=channel, uid=uid)


# ---------------------------------------------------------------- group classes and invites (8005)

def invites_for(r):
    (email,) = need(r.q, "email")
    rows = []
    for inv in DB["invites"].values():
        if inv["user_email"] != email or inv["status"] == "rejected":
            continue
        b = DB["batches"][inv["batch_id"]]
        strap = b["assigned"].get(email, {})
        rows.append(dict({k: b[k] for k in ("fcm_id", "club_name", "club_email", "club_phone", "batch_id", "batch_name",
                                             "batch_category", "batch_trainer", "batch_date", "start_time", "end_time",
                                             "repeat_status", "batch_type", "class_type", "batch_price", "currency_format")},
                         _id=inv["_id"], device_name=strap.get("device_name", ""), device_mac_add=strap.get("device_mac_add", ""),
                         payment_id=inv.get("payment_id", ""), order_id=inv.get("order_id"),
                         payment_status=inv.get("payment_status", "")))
    return ok("%d invites" % len(rows), data=rows)


def invite_accept(r):
    p = r.form
    email, batch_id = need(p, "user_email", "batch_id")
    b = DB["batches"].get(batch_id)
    if b is None:
        raise ApiError(404, "batch not found")
    inv = next((i for i in DB["invites"].values() if i["batch_id"] == batch_id and i["user_email"] == email), None)
    if inv is None:
        raise ApiError(404, "no invite for this user in this batch")
    if inv["status"] == "rejected":
        raise ApiError(409, "invite was rejected")
    full = email not in b["assigned"] and len(b["assigned"]) >= b["capacity"]
    if str(p.get("check", "")).lower() == "true":  # capacity check before payment
        if full:
            raise ApiError(409, "batch limit exceeded")
        return ok("seat available", data=None, free=b["capacity"] - len(b["assigned"]))
    if full:
        return ok("batch limit exceeded", data=None)
    if p.get("order_id"):
        inv["order_id"] = p["order_id"]
    if p.get("payment_status"):
        inv["payment_status"] = p["payment_status"]
    if email not in b["assigned"]:
        used = {s["device_mac_add"] for s in b["assigned"].values()}
        strap = next(s for s in b["straps"] if s["device_mac_add"] not in used)
        b["assigned"][email] = strap
    inv["status"] = "accepted"
    strap = b["assigned"][email]
    return ok("device assigned", data={"device_name": strap["device_name"], "device_mac_add": strap["device_mac_add"],
                                       "batch_id": batch_id, "user_email": email})


def invite_reject(r):
    (inv_id,) = need(r.form, "_id")
    inv = DB["invites"].get(inv_id)
    if inv is None:
        raise ApiError(404, "invite not found")
    inv["status"] = "rejected"
    DB["batches"][inv["batch_id"]]["assigned"].pop(inv["user_email"], None)
    return ok("invite rejected")


# ---------------------------------------------------------------- trainer portal (8005, 3005)

def trainer_invitations(r):
    (email,) = need(r.q, "member_email")
    rows = [i for i in DB["trainer_invitations"].values() if i["member_email"] == email]
    return ok("%d invitations" % len(rows), data=rows)


def trainer_accept_reject(r):
    status, inv_id = need(r.form, "status", "user_id")
    inv = DB["trainer_invitations"].get(inv_id)
    if inv is None:
        raise ApiError(404, "invitation not found")
    status = inum(status, -1)
    if status not in (0, 1):
        raise ApiError(400, "status must be 1 (accept) or 0 (reject)")
    inv["trainer_status"] = str(status)
    members = DB["trainer_members"].setdefault(inv["trainer_email"], {})
    if status == 1:
        members.setdefault(inv["member_email"], {"member_email": inv["member_email"], "since": now_ms()})
    else:
        members.pop(inv["member_email"], None)
    return ok("invitation accepted" if status else "invitation rejected", status=status, user_id=inv_id)


def trainer_member_update(r):
    trainer, member = need(r.form, "trainer_email", "member_email")
    members = DB["trainer_members"].get(trainer, {})
    if member not in members:
        raise ApiError(403, "member has not accepted this trainer")
    members[member].update({k: v for k, v in r.form.items() if k.startswith("member_")})
    return ok("member updated", member=members[member])


def programs_by_id():
    return {p["workout_id"]: p for p in SEED["catalogue"]["programs"]}


def guided_entity(prog, firebase_id="", assigned=0, trainer=None):
    ex_by_id = {e["_id"]: e for e in SEED["catalogue"]["exercises"]}
    ids = [row[0] for week in prog["weeks"] for day in week for row in day["rows"]]
    equipments = sorted({int(q) for i in ids for q in ex_by_id[i]["equipment"]})
    return {"_id": prog["workout_id"], "firebase_id": firebase_id, "workout_id": prog["workout_id"], "level": prog["level"],
            "subname": prog["subname"], "goal": prog["goal"], "description": prog["description"],
            "no_of_exercises": len(ids), "trainer_name": (trainer or {}).get("name", prog["trainer_name"]),
            "trainer_email": (trainer or {}).get("email", prog["trainer_email"]), "banner": prog["banner"],
            "date_assigned": assigned, "equipments": equipments}


def trainer_name(email):
    for c in SEED["gyms"]["crm"].values():
        for t in c["trainers"]:
            if t["trainer_email"] == email:
                return t["name"]
    inv = next((i for i in DB["trainer_invitations"].values() if i["trainer_email"] == email), None)
    return inv["trainer_name"] if inv else email


def assigned(email, kind):
    return [a for a in DB["assignments"] if a["member_email"] == email and a["kind"] == kind]


def tp_programs(r):
    (email,) = need(r.form, "member_email")
    progs = programs_by_id()
    fid = (find_user(email=email) or {}).get("uuid", "")
    rows = [guided_entity(progs[a["program_id"]], fid, assigned=a["date_assigned"],
                          trainer={"name": trainer_name(a["trainer_email"]), "email": a["trainer_email"]})
            for a in assigned(email, "workout")]
    return ok("%d programs" % len(rows), data=rows)


def diet_totals(day):
    foods = {f["ndb_no"]: f for f in SEED["foods"]["foods"]}
    meals, totals = {}, {"calories": 0.0, "proteins": 0.0, "carbs": 0.0, "fats": 0.0, "fibre": 0.0}
    for mt in MEALS:
        meals[mt] = []
        for i, (ndb, qty) in enumerate(day.get(mt, [])):
            f = foods[ndb]
            # no "_" in the id: the app joins a meal row's fields with "_" and splits them again
            item = {"_id": "%s-%s-%d" % (day["_key"], mt.replace("_", "-"), i), "ndb_id": int(ndb), "item_name": f["product_name"],
                    "quantity": qty, "serving": f["household_serving_size_uom"],
                    "calories": round(num(f["energy"]) * qty, 2), "proteins": round(num(f["protein"]) * qty, 2),
                    "carbs": round(num(f["carbohydrates"]) * qty, 2), "fats": round(num(f["fats"]) * qty, 2),
                    "fibre": round(num(f["fibre"]) * qty, 2)}
            meals[mt].append(item)
            for k in totals:
                totals[k] += item[k]
    return meals, {k: round(v, 2) for k, v in totals.items()}


def diet_program(pid):
    prog = next((p for p in SEED["catalogue"]["diet_programs"] if p["program_id"] == pid), None)
    if prog is None:
        raise ApiError(404, "diet program not found")
    days = []
    for d in prog["days"]:
        meals, t = diet_totals(dict(d, _key="%s-w%dd%d" % (pid, d["week"], d["day"])))
        days.append(dict(meals, _id="%s-w%dd%d" % (pid, d["week"], d["day"]), week=d["week"], day=d["day"],
                         title=d["title"], total_water=d["total_water"], total_carbs=t["carbs"],
                         total_proteins=t["proteins"], total_fats=t["fats"], total_fibre=t["fibre"],
                         total_calories=t["calories"]))
    return prog, days


def tp_diet_programs(r):
    (email,) = need(r.form, "member_email")
    u = find_user(email=email) or {}
    rows = []
    for a in assigned(email, "diet"):
        prog, days = diet_program(a["program_id"])
        stamp = datetime.fromtimestamp(a["date_assigned"] / 1000, timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.000Z")
        rows.append({"banner": prog["banner"], "_id": a["_id"], "firebase_id": u.get("uuid", ""),
                     "program_id": prog["program_id"], "type": prog["type"], "level": prog["level"],
                     "subname": prog["subname"], "goal": prog["goal"], "description": prog["description"],
                     "calories": inum(sum(d["total_calories"] for d in days) / len(days)), "duration": len(days),
                     "created_by": 1, "createdAt": stamp, "updatedAt": stamp})
    return ok("%d diet programs" % len(rows), data=rows)


def diet_plan(r):
    prog, days = diet_program(r.m[0])
    return ok("diet plan", data={"_id": prog["program_id"], "program_id": prog["program_id"], "title": prog["subname"],
                                 "program_data": days})


# ---------------------------------------------------------------- diet: foods, meals, water (8005)

def food_search(r):
    q = (r.q.get("q") or "").strip().lower()
    foods = SEED["foods"]["foods"]
    hits = [f for f in foods if q in f["product_name"].lower()] if q else foods
    hits.sort(key=lambda f: (not f["product_name"].lower().startswith(q), f["product_name"]))
    return ok("%d foods" % len(hits), data=[{"ndb_no": f["ndb_no"], "product_name": f["product_name"]} for f in hits[:50]])


def food_details(r):
    f = next((f for f in SEED["foods"]["foods"] if f["ndb_no"] == r.m[0] or f["ndb_no"] == r.m[0].lstrip("0")), None)
    if f is None:
        raise ApiError(404, "food not found")
    return ok("food details", data=f)


def day_meals(uid, date):
    return DB["meals"].setdefault(uid, {}).setdefault(str(inum(date)), {m: [] for m in MEALS})


def meal_item(m, item_id):
    return {"_id": item_id, "ndb_id": inum(m.get("ndb_id")), "item_name": m.get("item_name", ""),
            "quantity": num(m.get("quantity")), "serving": str(m.get("serving", "")),
            "calories": "%.2f" % num(m.get("calories")), "protiens": num(m.get("protiens")), "carbs": num(m.get("carbs")),
            "fats": num(m.get("fats")), "fibre": num(m.get("fibre"))}


def meal_type(r):
    mt = r.q.get("meal_type") or r.form.get("meal_type")
    if mt not in MEALS:
        raise ApiError(400, "meal_type must be one of " + ", ".join(MEALS))
    return mt


def meal_add(r, update=False):
    mt = meal_type(r)
    b = r.json if isinstance(r.json, dict) else {}
    uid, date, meal = need(b, "firebase_id", "diet_date", "meal")
    day = day_meals(uid, date)
    item_id = meal.get("_id") if update else new_id()
    if update:  # the item may move to another meal of the day
        lst = next((l for l in day.values() if any(i["_id"] == item_id for i in l)), None)
        if lst is None:
            raise ApiError(404, "meal item not found")
        lst[:] = [i for i in lst if i["_id"] != item_id]
    items = day[mt]
    items.append(meal_item(meal, item_id))
    return ok("meal updated" if update else "meal added", id=item_id,
              total_calories=day_totals(uid, date)["total_calories"])


def meal_delete(r):
    item_id, uid, date = need(r.form, "_id", "firebase_id", "diet_date")
    mt = meal_type(r)
    items = day_meals(uid, date)[mt]
    old = next((i for i in items if i["_id"] == item_id), None)
    if old is None:
        raise ApiError(404, "meal item not found")
    items.remove(old)
    return ok("meal deleted", total_calories=day_totals(uid, date)["total_calories"])


def day_totals(uid, date):
    meals = day_meals(uid, date)
    return dict({m: meals[m] for m in MEALS}, diet_date=str(inum(date)),
                total_calories=round(sum(num(i["calories"]) for m in MEALS for i in meals[m]), 2),
                total_water=inum(DB["water"].get(uid, {}).get(str(inum(date)), 0)))


def meals_today(r):
    uid, date = need(r.form, "firebase_id", "diet_date")
    return ok("meals of the day", data=day_totals(uid, date))


def water_update(r):
    uid, date, water = need(r.form, "firebase_id", "diet_date", "total_water")
    DB["water"].setdefault(uid, {})[str(inum(date))] = inum(water)
    return ok("water saved", total_water=inum(water))


# ---------------------------------------------------------------- lifelog days and sleep (8005, 8001)

def lifelog_day(uid, date):
    return DB["lifelog"].setdefault(uid, {}).setdefault(str(inum(date)), {
        "date": str(inum(date)), "avg_hr": 0, "total_steps": 0, "total_calories": 0.0, "total_distance": 0.0,
        "heartrate": [], "steps": []})


def lifelog_add_update(r):
    uid, date = need(r.form, "user_uid", "date")
    d = lifelog_day(uid, date)
    f = r.form
    d.update(avg_hr=inum(f.get("avg_hr"), d["avg_hr"]), total_steps=inum(f.get("total_steps"), d["total_steps"]),
             total_calories=num(f.get("total_calories"), d["total_calories"]),
             total_distance=num(f.get("total_distance"), d["total_distance"]))
    hr = r.formlist.get("hr_list") or [v for k, v in sorted(
        ((k, v) for k, v in f.items() if k.startswith("heartrate[")), key=lambda kv: inum(kv[0][10:-1]))]
    if hr:
        d["heartrate"] = [inum(v) for v in hr]
    if r.formlist.get("steps_list"):
        d["steps"] = [inum(v) for v in r.formlist["steps_list"]]
    return ok("day saved", date=d["date"])


def lifelog_get(r):
    (uid,) = need(r.form, "user_uid")
    days = sorted(DB["lifelog"].get(uid, {}).values(), key=lambda d: inum(d["date"]))
    return ok("%d days" % len(days), data=days)


def sleep_night(uid, date):
    return DB["sleep"].setdefault(uid, {}).setdefault(str(inum(date)), {
        "_id": new_id(), "date": inum(date), "start_time": 0, "end_time": 0, "total_deep_sleep": 0,
        "total_light_sleep": 0, "total_awake": 0, "resting_hr": 0, "sleep_log": []})


def sleep_add_update(r):
    b = r.json if isinstance(r.json, dict) else {}
    uid, date = need(b, "user_uid", "date")
    n = sleep_night(uid, date)
    for k in ("start_time", "end_time", "total_deep_sleep", "total_light_sleep", "total_awake", "resting_hr"):
        if k in b:
            n[k] = inum(b[k])
    if isinstance(b.get("sleep_log"), list):
        n["sleep_log"] = [{"_id": "%s-%d" % (n["_id"], i), "sleep_activity": inum(s.get("sleep_activity")),
                           "sleep_type": inum(s.get("sleep_type")), "start_time": inum(s.get("start_time")),
                           "end_time": inum(s.get("end_time"))} for i, s in enumerate(b["sleep_log"])]
    return ok("sleep saved", _id=n["_id"])


def sleep_get(r):
    (uid,) = need(r.form, "user_uid")
    return ok("sleep", data=sorted(DB["sleep"].get(uid, {}).values(), key=lambda n: n["date"]))


# ---------------------------------------------------------------- Volley webservice (8001): ?case=...

def posted_rows(r):
    try:
        rows = json.loads(r.form.get("arr_post_data") or "[]")
    except ValueError:
        raise ApiError(400, "arr_post_data is not JSON")
    if not isinstance(rows, list):
        raise ApiError(400, "arr_post_data must be a JSON array")
    return rows


def day_ms(ddmmyyyy, hhmm="00:00"):
    parts = (hhmm or "00:00").split(":")
    dt = datetime.strptime(ddmmyyyy, "%d/%m/%Y").replace(hour=inum(parts[0]), minute=inum(parts[1] if len(parts) > 1 else 0),
                                                          second=inum(parts[2] if len(parts) > 2 else 0))
    return int(dt.timestamp() * 1000)


def find_workout(uid, date, start):
    for w in DB["workouts"].get(uid, {}).values():
        if w["date"] == date and w["start_time"][:5] == str(start)[:5]:
            return w
    return None


def ws_lifelog(r):
    for row in posted_rows(r):
        d = lifelog_day(row.get("user_id", ""), row.get("long_date"))
        d.update(avg_hr=inum(row.get("avg_hrt_rate")), total_steps=inum(row.get("total_steps")),
                 total_calories=num(row.get("total_calories")), total_distance=num(row.get("total_distance")),
                 resting_hr=inum(row.get("resting_hrt_rate")))
    return ok("lifelog saved", rows=len(posted_rows(r)))


def ws_sleeplog(r):
    rows = posted_rows(r)
    for row in rows:
        n = sleep_night(row.get("user_id", ""), row.get("db_formatted_date"))
        n.update(total_deep_sleep=inum(row.get("total_deepsleep")), total_light_sleep=inum(row.get("total_lightsleep")),
                 total_awake=inum(row.get("total_restless")), resting_hr=inum(row.get("resting_heart_rate")))
    return ok("sleep saved", rows=len(rows))


def ws_sessionlog(r):
    rows = posted_rows(r)
    for row in rows:
        uid, rid = row.get("user_id", ""), str(row.get("result_id", ""))
        if not uid or not rid:
            raise ApiError(400, "each session needs user_id and result_id")
        et = str(row.get("event_type", "0"))
        DB["workouts"].setdefault(uid, {})[rid] = {
            "_id": rid, "event_name": row.get("event_name", ""), "date": row.get("date", ""),
            "start_time": str(row.get("start_time", "")), "event_type": inum(et) if et.lstrip("-").isdigit() else 0,
            "timestamp": day_ms(row["date"], row.get("start_time")) if row.get("date") else 0,
            "duration": inum(row.get("duration")), "calories": num(row.get("calories")), "heart_rate": inum(row.get("heart_rate")),
            "hr_values": [inum(v) for v in str(row.get("hr_values") or "").split(",") if v.strip()],
            "sets": list(row.get("session_log_details") or [])}
    return ok("sessions saved", rows=len(rows))


def ws_session_rename_delete(r):
    rows, done = posted_rows(r), 0
    for row in rows:
        uid = row.get("user_id", "")
        w = find_workout(uid, row.get("date"), row.get("start_time"))
        if w is None:
            continue
        if inum(row.get("session_rename_delete")) == 1:
            del DB["workouts"][uid][w["_id"]]
        else:
            w["event_name"] = row.get("event_name", w["event_name"])
        done += 1
    if not done:
        raise ApiError(404, "session not found")
    return ok("session updated", rows=done)


def ws_exercise_delete(r):
    rows, removed = posted_rows(r), 0
    for row in rows:
        w = find_workout(row.get("user_id", ""), row.get("date"), row.get("start_time"))
        if w is None:
            continue
        keep = [s for s in w["sets"] if inum(s.get("sequence_number")) != inum(row.get("sequence_number"))]
        removed += len(w["sets"]) - len(keep)
        w["sets"] = keep
    if not removed:
        raise ApiError(404, "exercise not found")
    return ok("exercise deleted", sets_removed=removed)


def ws_profileupdate(r):
    q = dict(r.q)
    (fid,) = need(q, "firebase_id")
    u = find_user(uuid_=fid) or (find_user(email=q["email"]) if q.get("email") else None)
    if u is None and not q.get("email"):
        raise ApiError(404, "user not found")
    u = upsert_user({"uuid": fid, "email": q.get("email") or u["email"],
                     "display_name": q.get("name", "").replace("_", " "), "dob": q.get("date_of_birth"),
                     "gender": {"male": "M", "female": "F"}.get(q.get("gender", ""), q.get("gender")),
                     "height_cm": q.get("height"), "weight_kg": q.get("weight"), "weight_unit": q.get("weight_unit"),
                     "device": q.get("device"), "token": q.get("token"),
                     "profile_picture": q.get("profile_photo") if q.get("profile_photo") not in (None, "no_image") else None})
    return [u]


def ws_copy_default(r):
    (fid,) = need(r.q, "firebase_id")
    DB["default_copies"][fid] = DB["default_copies"].get(fid) or now_ms()
    return [guided_entity(p, fid, DB["default_copies"][fid]) for p in SEED["catalogue"]["programs"]]


def ws_push(r):
    fid, token = need(r.form, "firebase_id", "token")
    note = {k: r.form.get(k, "") for k in ("firebase_id", "device", "token", "notification_title", "notification_body",
                                           "action", "result_id")}
    note["id"] = new_id()
    DB["notifications"].append(note)
    return ok("notification queued", id=note["id"],
              queued_for_user=sum(1 for n in DB["notifications"] if n["firebase_id"] == fid))


WEBSERVICE = {"lifelog": ws_lifelog, "sessionlog": ws_sessionlog, "sleeplog": ws_sleeplog,
              "profileupdate": ws_profileupdate, "session_rename_delete": ws_session_rename_delete}
FIT_WEBSERVICE = {"session_exercise_delete": ws_exercise_delete, "copydefaultprogramtouser": ws_copy_default,
                  "pushnotificationtodevice": ws_push}


def webservice(table):
    def handler(r):
        fn = table.get(r.q.get("case", ""))
        if fn is None:
            raise ApiError(404, "unknown case: %s" % r.q.get("case"))
        return fn(r)
    return handler


def workouts_get(r):
    (uid,) = need(r.form, "user_uid")
    rows = sorted(DB["workouts"].get(uid, {}).values(), key=lambda w: w["timestamp"])
    return ok("%d sessions" % len(rows), data=[{k: w[k] for k in ("_id", "timestamp", "event_type", "event_name", "hr_values")}
                                               for w in rows])


def exercise_logs(r):
    w = next((w for ws in DB["workouts"].values() for w in ws.values() if w["_id"] == r.m[0]), None)
    if w is None:
        raise ApiError(404, "session not found")
    ex = {e["_id"]: e for e in SEED["catalogue"]["exercises"]}
    muscles = sorted({e["muscle"] for e in ex.values()})
    rows = []
    for i, s in enumerate(w["sets"]):
        e = ex.get(str(s.get("exercise_name")))
        rows.append({"_id": str(s.get("unique_set_id") or "%s-%d" % (w["_id"], i)), "session_id": w["_id"],
                     "muscle_id": muscles.index(e["muscle"]) + 1 if e else 0, "exercise_id": inum(s.get("exercise_name")),
                     "date": s.get("date", w["date"]), "start_time": str(s.get("start_time", "")),
                     "stop_time": str(s.get("stop_time", "")), "sequence_no": inum(s.get("sequence_number")),
                     "set_no": inum(s.get("set_num")), "weight_lifted": num(s.get("weight_lifted")), "reps": inum(s.get("reps")),
                     "intensity": inum(s.get("intensity")), "orm": inum(s.get("orm")), "work": inum(s.get("work")),
                     "active_time": inum(s.get("active_time")), "rest_time": inum(s.get("resttime")),
                     "avg_hr": inum(s.get("avg_hr")), "calories_burned": num(s.get("cal_burn")),
                     "energy_burned": num(s.get("energy_burnt")), "peak_power": inum(s.get("peak_power")),
                     "peak_velocity": inum(s.get("peak_velocity")), "peak_force": inum(s.get("peak_force")),
                     "mean_power": inum(s.get("mean_power")), "mean_velocity": inum(s.get("mean_velocity")),
                     "mean_force": inum(s.get("mean_force")), "createdAt": w["date"], "updatedAt": w["date"]})
    return ok("%d sets" % len(rows), data=rows)


# ---------------------------------------------------------------- guided workouts (8001) and plan builder (8002)

def guided_list(r):
    fid = r.q.get("firebase_id", "")
    return ok("guided programs", data=[guided_entity(p, fid, DB["default_copies"].get(fid, 0))
                                       for p in SEED["catalogue"]["programs"]])


def guided_days(prog):
    days = []
    for w, week in enumerate(prog["weeks"], 1):
        for d, day in enumerate(week, 1):
            day_id = "%s-w%dd%d" % (prog["workout_id"], w, d)
            # each row is an exercise done for n sets; a day's sets are numbered 1, 2, ... in order (the app
            # keys a saved set by this number); exercise_type 0 is a timed set (reps are seconds), 1 counts reps
            sets = []
            for ex, n, reps, rest, kg in day["rows"]:
                for _ in range(n):
                    i = len(sets) + 1
                    sets.append({"_id": "%s-e%d" % (day_id, i), "set": i, "exercise_id": ex, "reps": reps,
                                 "resttime": rest, "weight": kg, "exercise_type": 0 if exercise(ex)["kind"] == "timed" else 1})
            days.append({"_id": day_id, "week": w, "day": d, "title": day["title"], "exerciseData": sets})
    return days


def exercise(ex_id):
    return next(e for e in SEED["catalogue"]["exercises"] if e["_id"] == ex_id)


def guided_detail(r):
    prog = programs_by_id().get(r.m[0])
    if prog is None:
        raise ApiError(404, "program not found")
    return ok("program detail", data={"_id": prog["workout_id"], "workout_id": prog["workout_id"], "name": prog["subname"],
                                      "exercise": guided_days(prog)})


def name_list(key):
    return lambda r: ok(key, data=[{"_id": e["_id"], "name": e["name"]} for e in SEED["catalogue"][key]])


LEVELS = {"beginner": (3, 2, 12, 0.6), "intermediate": (4, 3, 10, 0.8), "advanced": (5, 4, 8, 1.0)}
SPLITS = {3: [["chest", "legs", "core"], ["back", "shoulders", "arms"], ["legs", "chest", "back"]],
          4: [["chest", "shoulders"], ["legs", "core"], ["back", "arms"], ["legs", "shoulders"]],
          5: [["chest", "arms"], ["legs"], ["back", "core"], ["shoulders", "arms"], ["legs", "core"]]}


def recommendation(r):
    q = r.q
    level = (q.get("level") or "Beginner").strip()
    goal = (q.get("goal") or "Maintain").strip()
    if level.lower() not in LEVELS:
        raise ApiError(400, "level must be Beginner, Intermediate or Advanced")
    days_n, sets, reps, load = LEVELS[level.lower()]
    g = goal.lower()
    if "loss" in g:
        cardio, reps, rest, load = 2, reps + 4, 30, load * 0.8
    elif "gain" in g:
        cardio, reps, rest, load = 0, max(reps - 2, 5), 90, load * 1.1
    else:
        cardio, rest = 1, 60
    age, body = inum(q.get("age"), 30), num(q.get("weight"), 70.0)
    if age >= 50:
        rest, load = rest + 15, load * 0.8
    if str(q.get("gender", "")).lower().startswith("f"):
        load *= 0.8
    by_muscle = {}
    for e in SEED["catalogue"]["exercises"]:
        by_muscle.setdefault(e["muscle"], []).append(e)
    plan_id = "rec-" + hashlib.sha1(json.dumps([level, goal, age, body, q.get("gender")]).encode()).hexdigest()[:12]
    days = []
    for d, groups in enumerate(SPLITS[days_n], 1):
        picks = []
        for grp in groups:
            pool = by_muscle[grp]
            picks += [pool[(d + k) % len(pool)] for k in range(2 if len(groups) < 3 else 1)]
        picks += [by_muscle["cardio"][(d + k) % len(by_muscle["cardio"])] for k in range(cardio)]
        day_id = "%s-w1d%d" % (plan_id, d)
        days.append({"_id": day_id, "week": 1, "day": d, "title": " & ".join(x.title() for x in groups), "exerciseData": [
            {"_id": "%s-e%d" % (day_id, i), "set": sets, "exercise_id": e["_id"],
             "reps": (30 + 15 * (sets - 2)) if e["kind"] == "timed" else reps, "resttime": rest,
             "weight": int(round(body * e["load"] * load)), "exercise_type": 0 if e["kind"] == "timed" else 1}
            for i, e in enumerate(picks, 1)]})
    return ok("plan built", data={"_id": plan_id, "workout_id": plan_id, "name": "%s %s plan" % (level, goal), "exercise": days})


# ---------------------------------------------------------------- gyms, attendance and CRM (8005)

def gym_list(r):
    return ok("gyms", data=[{"_id": g["_id"], "gym_id": g["gym_id"], "gym_name": g["gym_name"]} for g in SEED["gyms"]["gyms"]])


def gym_details(r):
    gid = r.form.get("GymId") or r.form.get("gym_id")
    g = next((g for g in SEED["gyms"]["gyms"] if g["gym_id"] == gid), None)
    if g is None:
        raise ApiError(404, "gym not found")
    return ok("gym details", data=dict(g, gym_crm="http://%s/crm/%s" % (r.host, g["gym_id"])))


def gym_attendance(r):
    (code,) = need(r.form, "EmployeeCode")
    rows = sorted((a for a in DB["attendance"] if a["employee_code"] == code), key=lambda a: a["log_date"])
    return ok("%d logs" % len(rows), data=[{k: v for k, v in a.items() if k != "gym_id"} for a in rows])


def crm(r):
    c = SEED["gyms"]["crm"].get(r.m[0])
    if c is None:
        raise ApiError(404, "no CRM for this gym")
    return c


def crm_member(r):
    email = unquote(r.m[1])
    m = next((m for m in crm(r)["members"] if m["email"].lower() == email.lower()), None)
    if m is None:
        raise ApiError(404, "not a member of this gym")
    return m


def crm_enquiry(r):
    crm(r)
    name, email = need(r.form, "name", "email")
    e = dict(r.form, gym_id=r.m[0], id=len(DB["enquiries"]) + 1, created_at=now_ms())
    DB["enquiries"].append(e)
    return {"message": "enquiry received", "id": e["id"],
            "open_enquiries": sum(1 for x in DB["enquiries"] if x["gym_id"] == r.m[0] and x["email"] == email)}


def png(rgb):
    raw = b"".join(b"\x00" + bytes(rgb) * 8 for _ in range(8))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 8, 8, 8, 2, 0, 0, 0)) + \
        chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b"")


def crm_media(r):
    c = crm(r)
    media = [m for x in c["trainers"] + c["plans"] for m in x.get("media", [])]
    if not any(str(m["id"]) == r.m[1] and m["file_name"] == r.m[2] for m in media):
        raise ApiError(404, "no such media")
    return 200, png(hashlib.md5(r.m[2].encode()).digest()[:3]), "image/png"


# ---------------------------------------------------------------- smart scale (3030, 8005, 3000)

READING_KEYS = ("weight", "bmi", "body_fat", "fat_free_weight", "subcutaneous_fat", "visceral_fat", "body_water",
                "skeletal_muscle", "muscle_mass", "bone_mass", "protein", "bmr", "metabolic_age", "health_score",
                "trunk_fat", "left_arm_fat", "right_arm_fat", "left_leg_fat", "right_leg_fat", "trunk_muscle_mass",
                "left_arm_muscle_mass", "right_arm_muscle_mass", "left_leg_muscle_mass", "right_leg_muscle_mass")


def scale_signup(r):
    name, uid = need(r.form, "name", "user_uid")
    mine = [u for u in DB["scale_users"].values() if u["fcm_id"] == uid]
    u = {"user_id": new_id(), "fcm_id": uid, "user_name": name, "user_type": "child" if mine else "parent",
         "user_gender": r.form.get("gender", ""), "user_dob": r.form.get("dob", ""), "user_hight": r.form.get("height", ""),
         "height_unit": r.form.get("height_unit", ""), "created": now_ms()}
    club = find_user(uuid_=uid) or {}
    # the scale's companion app gives the account's e-mail; the app's own sign-up takes it from the club profile
    u.update(email=r.form.get("email") or club.get("email", ""), user_weight="", weight_unit=club.get("weight_unit", "kg"), profile_pic="")
    if u["user_type"] == "parent":  # the account holder: weight and picture from the club profile
        u.update(user_weight=club.get("weight_kg", ""), profile_pic=club.get("profile_picture", ""))
    DB["scale_users"][u["user_id"]] = u
    return ok("user created", user_id=u["user_id"], user_type=u["user_type"])


def scale_user_list(r):
    (fcm,) = need(r.form, "fcm_id")
    rows = [{k: u.get(k, "") for k in ("user_id", "user_name", "user_type", "email", "user_gender", "user_hight",
                                       "height_unit", "user_weight", "weight_unit", "profile_pic", "user_dob")}
            for u in DB["scale_users"].values() if u["fcm_id"] == fcm]
    return ok("%d users" % len(rows), userData=rows)


def scale_upload(r):
    uid, data = need(r.form, "user_id", "user_data")
    u = DB["scale_users"].get(uid) or next((x for x in DB["scale_users"].values()
                                            if x["fcm_id"] == uid and x["user_type"] == "parent"), None)
    if u is None:
        raise ApiError(404, "scale user not found")
    try:
        rows = json.loads(data)
    except ValueError:
        raise ApiError(400, "user_data is not JSON")
    rows = rows if isinstance(rows, list) else [rows]
    height_m = num(u.get("user_hight")) / 100.0
    for row in rows:
        rd = {"_id": new_id(), "user_id": u["user_id"], "timestamp": inum(row.get("timestamp"), now_ms()),
              "device_id": str(row.get("device_id", "")), "device_type": inum(row.get("device_type")),
              "physique": str(row.get("physique", ""))}
        for k in READING_KEYS:
            rd[k] = num(row.get(k))
        if not rd["bmi"] and rd["weight"] and height_m > 0:
            rd["bmi"] = round(rd["weight"] / height_m ** 2, 1)
        if not rd["fat_free_weight"] and rd["weight"]:
            rd["fat_free_weight"] = round(rd["weight"] * (1 - rd["body_fat"] / 100.0), 2)
        DB["scale_readings"].append(rd)
    return {"status": 1, "code": 1, "message": "%d readings stored" % len(rows)}


def readings_of(user_id):
    return sorted((x for x in DB["scale_readings"] if x["user_id"] == user_id), key=lambda x: x["timestamp"])


def scale_readings_form(r):
    fcm, uid = need(r.form, "fcm_id", "user_id")
    u = DB["scale_users"].get(uid)
    if u is None or u["fcm_id"] != fcm:
        raise ApiError(404, "scale user not found")
    return ok("readings", userData=[dict({k: str(v) for k, v in x.items()}, device_type=x["device_type"])
                                     for x in readings_of(uid)])


def scale_user_data(r):
    (fcm,) = need(r.form, "fcm_id")
    users = {u["user_id"]: u for u in DB["scale_users"].values() if u["fcm_id"] == fcm}
    rows = [dict(x, user_type=users[x["user_id"]]["user_type"], user_name=users[x["user_id"]]["user_name"],
                 created_date=datetime.fromtimestamp(x["timestamp"] / 1000).strftime("%Y-%m-%d %H:%M:%S"))
            for x in sorted(DB["scale_readings"], key=lambda x: x["timestamp"]) if x["user_id"] in users]
    return ok("readings", userData=rows)


def scale_profile(r):
    (email,) = need(r.form, "email")
    club = find_user(email=email)
    u = next((u for u in DB["scale_users"].values() if u["user_type"] == "parent" and
              (u["email"] == email or club and u["fcm_id"] == club["uuid"])), None)
    if u is None:
        raise ApiError(404, "no smart scale profile for " + email)
    return ok("profile", data={"_id": u["user_id"], "email": email, "name": u["user_name"], "gender": u["user_gender"],
                               "dob": u["user_dob"], "height": u["user_hight"],
                               "createdAt": datetime.fromtimestamp(u["created"] / 1000, timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.000Z")})


def scale_measurements(r):
    if r.m[0] not in DB["scale_users"]:
        raise ApiError(404, "scale user not found")
    return ok("readings", data=readings_of(r.m[0]))


# ---------------------------------------------------------------- wellness challenge (3003)

WEEKS = {"one": 1, "two": 2, "three": 3, "four": 4, "five": 5, "six": 6}


def week_no(w):
    w = str(w).strip().lower()
    return WEEKS.get(w) or inum(w)


def challenge_enrol(r):
    uid, cid = need(r.form, "user_id", "challenge_id")
    key = uid + "|" + cid
    e = DB["challenges"].get(key) or {"_id": new_id(), "user_id": uid, "challenge_id": cid}
    e.update({k: r.form.get(k, e.get(k, "")) for k in ("enrollment_date", "participation_type", "user_name", "gender")})
    DB["challenges"][key] = e
    return ok("enrolled", data=e)


def enrolment(uid, cid):
    e = DB["challenges"].get(uid + "|" + cid)
    if e is None:
        raise ApiError(404, "not enrolled in this challenge")
    return e


def challenge_check(r):
    uid, cid = need(r.form, "user_id", "challenge_id")
    return ok("enrolled", data=enrolment(uid, cid))


def challenge_add_data(r):
    uid, cid, week = need(r.form, "user_id", "challenge_id", "reading_week")
    enrolment(uid, cid)
    wk = week_no(week)
    if wk < 1:
        raise ApiError(400, "reading_week must be 1..6 or one..six")
    DB["challenge_data"].setdefault(uid + "|" + cid, {})[str(wk)] = {
        "reading_week": wk, "body_weight": num(r.form.get("body_weight")), "body_fat": num(r.form.get("body_fat")),
        "muscle_mass": num(r.form.get("muscle_mass")), "timestamp": inum(r.form.get("timestamp"), now_ms())}
    return ok("week %d stored" % wk)


def challenge_get_data(r):
    uid, cid = need(r.form, "user_id", "challenge_id")
    enrolment(uid, cid)
    weeks = DB["challenge_data"].get(uid + "|" + cid, {})
    return ok("challenge data", challengeData={"_id": uid, "challenge_data": [weeks[k] for k in sorted(weeks, key=int)]})


def week_score(key, wk):
    """Week wk against week 1: body fat lost and muscle gained, each in points (x10)."""
    weeks = DB["challenge_data"].get(key, {})
    first, cur = weeks.get("1"), weeks.get(str(wk))
    if not first or not cur:
        return None
    fat_diff = round(first["body_fat"] - cur["body_fat"], 2)
    mus_diff = round(cur["muscle_mass"] - first["muscle_mass"], 2)
    return {"body_fat": str(cur["body_fat"]), "muscle_mass": str(cur["muscle_mass"]), "body_fat_diff": str(fat_diff),
            "muscle_mass_diff": str(mus_diff), "score": str(round(10 * (fat_diff + mus_diff), 2))}


def challenge_leaderboard(r):
    (week,) = need(r.q, "week")
    wk = week_no(week)
    rows = []
    for key, e in DB["challenges"].items():
        s = week_score(key, wk)
        if s:
            rows.append({"_id": e["user_id"], "name": e.get("user_name", ""), "score": s["score"]})
    rows.sort(key=lambda x: -float(x["score"]))
    lo = inum(r.q.get("min"), 0)
    hi = inum(r.q.get("max"), len(rows)) or len(rows)
    return ok("%d ranked" % len(rows), data=rows[lo:lo + hi])


def challenge_scores(r):
    week, uid = need(r.q, "week", "userId")
    for key, e in DB["challenges"].items():
        if e["user_id"] == uid:
            s = week_score(key, week_no(week))
            if s:
                return ok("score", data=s)
    raise ApiError(404, "no readings for this user and week")


# ---------------------------------------------------------------- session analysis (80), payments (443)

def analysis(r):
    raw = urlsplit(r.raw_path).query
    p = dict(kv.split("=", 1) for kv in raw.split(";") if "=" in kv)
    p = {unquote(k): unquote(v) for k, v in p.items()}
    uid, rid = need(p, "user_id", "result_id")
    start = stop = 0
    try:
        start = day_ms(p["start_date"], p["start_time"])
        stop = day_ms(p["stop_date"], p["stop_time"])
    except (KeyError, ValueError):
        pass
    w = DB["workouts"].get(uid, {}).get(rid)
    a = {"user_id": uid, "result_id": rid, "session_state": p.get("session_state", ""), "type": p.get("type", ""),
         "duration_s": max(0, (stop - start) // 1000), "sets": len(w["sets"]) if w else 0,
         "calories": w["calories"] if w else 0.0, "received": now_ms()}
    DB["analyses"][uid + "|" + rid] = a
    return ok("session analysed", data=a)


def order_view(o, expand=True):
    v = {k: o[k] for k in ("id", "entity", "amount", "amount_paid", "amount_due", "currency", "status", "created_at")}
    if expand:
        v["transfers"] = o["transfers"]
    return v


def order_create(r):
    b = r.json if isinstance(r.json, dict) else {}
    amount, currency = need(b, "amount", "currency")
    oid, created = "order_" + new_id()[:14], int(time.time())
    transfers = [{"id": "trf_" + new_id()[:14], "entity": "transfer", "source": oid, "recipient": t.get("account", ""),
                  "amount": inum(t.get("amount")), "currency": t.get("currency", currency), "notes": t.get("notes") or {},
                  "created_at": created} for t in b.get("transfers") or []]
    if sum(t["amount"] for t in transfers) > inum(amount):
        raise ApiError(400, "transfer amounts exceed the order amount")
    DB["orders"][oid] = {"id": oid, "entity": "order", "amount": inum(amount), "amount_paid": 0, "amount_due": inum(amount),
                         "currency": currency, "status": "created", "created_at": created, "transfers": transfers}
    return order_view(DB["orders"][oid])


def order_get(r):
    o = DB["orders"].get(r.m[0])
    if o is None:
        raise ApiError(404, "order not found")
    return order_view(o, expand="transfers" in r.raw_path)


# ---------------------------------------------------------------- object store (443): the app's S3 buckets

BUCKETS = ("actofitmoto", "example-bucket")


def video_bytes(ex_id):
    """The clip of a catalogue exercise: a small file made from its id and name (no real video here)."""
    e = exercise(ex_id)
    return ("stand-in clip of exercise %s (%s)\n" % (e["_id"], e["name"])).encode() * 32


def all_videos_zip():
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, "w") as z:
        for e in SEED["catalogue"]["exercises"]:
            z.writestr(e["_id"] + ".mp4", video_bytes(e["_id"]))
    return buf.getvalue()


def s3_error(status, code, message):
    xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>%s</Code><Message>%s</Message></Error>" % (code, message)
    return status, xml.encode(), "application/xml", {}


def s3_get(r):
    """Path-style GET /<bucket>/<key>: uploaded objects, exercise clips video/phone/<id>.mp4 and the
    bundle video/phone/all.zip; a 'bytes=N-' range resumes a download."""
    bucket, key = r.m
    stored = DB.setdefault("objects", {}).get(bucket + "/" + key)
    m = re.match(r"video/phone/([\w-]+)\.mp4$", key)
    if stored is not None:
        data = base64.b64decode(stored)
    elif key == "video/phone/all.zip":
        data = all_videos_zip()
    elif m and any(e["_id"] == m.group(1) for e in SEED["catalogue"]["exercises"]):
        data = video_bytes(m.group(1))
    else:
        return s3_error(404, "NoSuchKey", "The specified key does not exist.")
    headers = {"ETag": '"%s"' % hashlib.md5(data).hexdigest(), "Accept-Ranges": "bytes",
               "Last-Modified": "Mon, 01 Jan 2024 00:00:00 GMT"}
    rng = re.match(r"bytes=(\d+)-$", r.headers.get("Range") or "")
    if rng and int(rng.group(1)) > 0:
        start = int(rng.group(1))
        if start >= len(data):
            return s3_error(416, "InvalidRange", "The requested range is not satisfiable")
        headers["Content-Range"] = "bytes %d-%d/%d" % (start, len(data) - 1, len(data))
        del headers["ETag"]  # a part's checksum is not the object's
        return 206, data[start:], "application/octet-stream", headers
    return 200, data, "application/octet-stream", headers


def s3_put(r):
    bucket, key = r.m
    DB.setdefault("objects", {})[bucket + "/" + key] = base64.b64encode(r.body).decode()
    return 200, b"", "application/xml", {"ETag": '"%s"' % hashlib.md5(r.body).hexdigest()}


# ---------------------------------------------------------------- test/admin surface

def t_otp(r):
    (email,) = need(r.q, "email")
    s = [dict(v, session_id=k) for k, v in DB["otp"].items() if v["email"] == email]
    if not s:
        raise ApiError(404, "no otp for " + email)
    last = max(s, key=lambda v: v["created"])
    return {"email": email, "otp": last["otp"], "session_id": last["session_id"]}


def t_invite(r):
    b = r.json if isinstance(r.json, dict) else {}
    (invitees,) = need(b, "invitees")
    bid = b.get("batch_id") or new_id()
    batch = DB["batches"].get(bid) or {"batch_id": bid, "assigned": {}}
    straps = b.get("straps") or [{"device_name": "Strap-%02d" % (i + 1), "device_mac_add": "AA:BB:CC:00:00:%02X" % (i + 1)}
                                 for i in range(inum(b.get("capacity"), 10))]
    batch.update({"fcm_id": b.get("fcm_id", ""), "club_name": b.get("club_name", "Club"), "club_email": b.get("club_email", ""),
                  "club_phone": b.get("club_phone", ""), "batch_name": b.get("batch_name", "Class"),
                  "batch_category": b.get("batch_category", "HIIT"), "batch_trainer": b.get("batch_trainer", ""),
                  # one-off classes carry their day as epoch milliseconds (GetClubInvitesWorker parses it as a long)
                  "batch_date": str(b.get("batch_date") or int(datetime.now().replace(
                      hour=0, minute=0, second=0, microsecond=0).timestamp() * 1000)),
                  "start_time": b.get("start_time", "07:00"), "end_time": b.get("end_time", "08:00"),
                  "repeat_status": b.get("repeat_status") or [], "batch_type": inum(b.get("batch_type"), 1),
                  "class_type": inum(b.get("class_type"), 0), "batch_price": num(b.get("batch_price")),
                  "currency_format": b.get("currency_format", "INR"), "straps": straps,
                  "capacity": min(inum(b.get("capacity"), len(straps)), len(straps))})
    DB["batches"][bid] = batch
    ids = {}
    for email in invitees:
        inv = next((i for i in DB["invites"].values() if i["batch_id"] == bid and i["user_email"] == email), None)
        if inv is None:
            inv = {"_id": new_id(), "batch_id": bid, "user_email": email, "status": "invited"}
            DB["invites"][inv["_id"]] = inv
        ids[email] = inv["_id"]
    return {"batch_id": bid, "capacity": batch["capacity"], "invites": ids}


def t_trainer_invitation(r):
    b = r.json if isinstance(r.json, dict) else {}
    trainer, member = need(b, "trainer_email", "member_email")
    inv = {"_id": new_id(), "trainer_email": trainer, "member_email": member, "trainer_status": "-1"}
    inv.update({k: b.get(k, "") for k in ("trainer_name", "trainer_gym", "trainer_specialization", "trainer_profile_pic")})
    DB["trainer_invitations"][inv["_id"]] = inv
    return inv


def t_trainer_member(r):
    trainer, member = need(r.q, "trainer_email", "member_email")
    return {"trainer_email": trainer, "member": DB["trainer_members"].get(trainer, {}).get(member)}


def t_assign_program(r):
    b = r.json if isinstance(r.json, dict) else {}
    member, pid = need(b, "member_email", "program_id")
    if pid in programs_by_id():
        kind = "workout"
    elif any(p["program_id"] == pid for p in SEED["catalogue"]["diet_programs"]):
        kind = "diet"
    else:
        raise ApiError(404, "no such program in the catalogue")
    trainer = b.get("trainer_email") or (programs_by_id().get(pid) or next(
        p for p in SEED["catalogue"]["diet_programs"] if p["program_id"] == pid))["trainer_email"]
    # date_assigned is the day of the assignment as local midnight in ms (the app looks today's program up by it)
    a = {"_id": new_id(), "member_email": member, "program_id": pid, "trainer_email": trainer, "kind": kind,
         "date_assigned": int(datetime.now().replace(hour=0, minute=0, second=0, microsecond=0).timestamp() * 1000)}
    DB["assignments"].append(a)
    return a


def t_attendance(r):
    b = r.json if isinstance(r.json, dict) else {}
    gid, code = need(b, "gym_id", "employee_code")
    gym = next((g for g in SEED["gyms"]["gyms"] if g["gym_id"] == gid), None)
    if gym is None:
        raise ApiError(404, "gym not found")
    a = {"gym_id": gid, "employee_code": code, "employee_name": b.get("employee_name", ""),
         "serial_no": gym["device_serial_number"], "device_log_id": len(DB["attendance"]) + 1, "device_id": 1,
         "user_id": b.get("user_id", ""), "log_date": b.get("log_date") or datetime.now().strftime("%Y-%m-%d %H:%M:%S"),
         "direction": b.get("direction", "in")}
    DB["attendance"].append(a)
    return a


def t_reset(r):
    DB.clear()
    DB.update(empty_state())
    return {"message": "state cleared"}


# ---------------------------------------------------------------- routing

N, CS, GW, PL, TP, SC, WC, AN, PAY = 8005, 3000, 8001, 8002, 3005, 3030, 3003, 80, 443
ALL = tuple(PORTS)
ROUTES = [  # (ports, method, path regex, handler)
    ((N,), "GET", r"/dralerio_club/user/get_user", get_user),
    ((N,), "POST", r"/otp/generate", otp_generate),
    ((N,), "POST", r"/dralerio_club/user/add_update_user", add_update_user),
    ((N,), "POST", r"/otp/verify_add_update_user", otp_verify_add_update),
    ((N,), "POST", r"/dralerio_club/user/upload_profile_pic", upload_profile_pic),
    ((N,), "GET", r"/dralerio_club/user/profile_pic/([\w.-]+)", profile_pic),
    ((N,), "GET", r"/dralerio_club/hr_session/list", hr_session_list),
    ((N,), "GET", r"/dralerio_club/hr_session/(\w+)", hr_session_get),
    ((N,), "GET", r"/dralerio_club/group_class/invites", invites_for),
    ((N,), "POST", r"/dralerio_club/group_class/invite/accept", invite_accept),
    ((N,), "POST", r"/dralerio_club/agora/token", agora_token),
    ((N,), "GET", r"/hr_session/details", hr_session_details),
    ((N,), "POST", r"/session/upload", session_upload),
    ((N,), "POST", r"/session/delete", session_delete),
    ((N,), "POST", r"/session/workouts", workouts_get),
    ((N,), "GET", r"/session/exercise_logs/([^/]+)", exercise_logs),
    ((N,), "POST", r"/leaderboard/global", leaderboard_global),
    ((N,), "POST", r"/leaderboard/personal", leaderboard_personal),
    ((N,), "POST", r"/lifelog/activity/add_update", lifelog_add_update),
    ((N,), "POST", r"/lifelog/activity/get", lifelog_get),
    ((N,), "POST", r"/lifelog/sleep/add_update", sleep_add_update),
    ((N,), "POST", r"/lifelog/sleep/get", sleep_get),
    ((N,), "GET", r"/diet/food/search", food_search),
    ((N,), "GET", r"/diet/food/details/(\w+)", food_details),
    ((N,), "POST", r"/diet/meal/add", meal_add),
    ((N,), "POST", r"/diet/meal/update", lambda r: meal_add(r, update=True)),
    ((N,), "POST", r"/diet/meal/delete", meal_delete),
    ((N,), "POST", r"/diet/meal/today", meals_today),
    ((N,), "POST", r"/diet/water/update", water_update),
    ((N,), "GET", r"/diet/plan/([\w-]+)", diet_plan),
    ((N,), "POST", r"/group_class/invite/reject", invite_reject),
    ((N,), "GET", r"/trainer/invitations", trainer_invitations),
    ((N,), "POST", r"/trainer/invitation/accept_reject", trainer_accept_reject),
    ((N,), "POST", r"/trainer/member/add_update", trainer_member_update),
    ((N,), "GET", r"/gym/list", gym_list),
    ((N,), "POST", r"/gym/details", gym_details),
    ((N,), "POST", r"/gym/attendance", gym_attendance),
    ((N,), "GET", r"/crm/(\w+)/member/([^/]+)/?", crm_member),
    ((N,), "GET", r"/crm/(\w+)/trainers/?", lambda r: crm(r)["trainers"]),
    ((N,), "GET", r"/crm/(\w+)/plans/?", lambda r: crm(r)["plans"]),
    ((N,), "POST", r"/crm/(\w+)/enquiry/?", crm_enquiry),
    ((N,), "GET", r"/crm/(\w+)/media/(\d+)/([^/]+)", crm_media),
    ((N,), "GET", r"/smartscale/data/(\w+)", scale_measurements),
    ((N, CS), "POST", r"/smartscale/user_profile", scale_profile),
    ((N, CS), "GET", r"/smartscale/user_data/(\w+)", scale_measurements),
    ((GW,), "GET", r"/webservice/v1/guidedworkout/get", guided_list),
    ((GW,), "GET", r"/webservice/v1/guidedworkout/detail/([\w-]+)", guided_detail),
    ((GW,), "GET", r"/webservice/v1/exercise/list", name_list("exercises")),
    ((GW,), "GET", r"/webservice/v1/equipment/list", name_list("equipment")),
    ((GW,), "GET|POST", r"/webservice/api", webservice(WEBSERVICE)),
    ((GW,), "GET|POST", r"/fit_webservice/api", webservice(FIT_WEBSERVICE)),
    ((PL,), "GET", r"/workout/get_recommendation", recommendation),
    ((TP,), "POST", r"/api/program/get_all", tp_programs),
    ((TP,), "POST", r"/api/program/diet/get_all", tp_diet_programs),
    ((SC,), "POST", r"/sign-up/?", scale_signup),
    ((SC,), "POST", r"/get_user_list/?", scale_user_list),
    ((SC,), "POST", r"/get_user_readings/?", scale_readings_form),
    ((SC,), "POST", r"/upload_device_data/?", scale_upload),
    ((SC,), "POST", r"/get_user_data/?", scale_user_data),
    ((WC,), "POST", r"/dralerio_webservice/v1/userdata/add_user_data", challenge_enrol),
    ((WC,), "POST", r"/dralerio_webservice/v1/userdata/get_user_data", challenge_check),
    ((WC,), "POST", r"/dralerio_webservice/v1/challenge/add_challenge_data", challenge_add_data),
    ((WC,), "POST", r"/dralerio_webservice/v1/challenge/get_challenge_data", challenge_get_data),
    ((WC,), "GET", r"/dralerio_webservice/v1/challenge/leaderboard", challenge_leaderboard),
    ((WC,), "GET", r"/dralerio_webservice/v1/challenge/scores", challenge_scores),
    ((AN,), "GET|POST", r"/cgi-enabled/api_v1\.0/main\.py", analysis),
    ((PAY,), "POST", r"/v1/orders/?", order_create),
    ((PAY,), "GET", r"/v1/orders/(\w+)/?", order_get),
    ((PAY,), "GET", r"/(%s)/(.+)" % "|".join(BUCKETS), s3_get),
    ((PAY,), "PUT", r"/(%s)/(.+)" % "|".join(BUCKETS), s3_put),
    (ALL, "GET", r"/_test/otp", t_otp),
    (ALL, "POST", r"/_test/invite", t_invite),
    (ALL, "POST", r"/_test/trainer_invitation", t_trainer_invitation),
    (ALL, "GET", r"/_test/trainer_member", t_trainer_member),
    (ALL, "POST", r"/_test/assign_program", t_assign_program),
    (ALL, "POST", r"/_test/attendance", t_attendance),
    (ALL, "POST", r"/_test/reset", t_reset),
]
ROUTES = [(ports, method.split("|"), re.compile(rx + "$"), fn) for ports, method, rx, fn in ROUTES]


class Request:
    pass


def parse_body(r, ctype, body):
    r.json, r.form, r.formlist, r.files = None, {}, {}, {}
    if not body:
        return
    if ctype.startswith("application/json"):
        try:
            r.json = json.loads(body)
        except ValueError:
            raise ApiError(400, "body is not JSON")
    elif ctype.startswith("application/x-www-form-urlencoded"):
        r.formlist = parse_qs(body.decode("utf-8"), keep_blank_values=True)
    elif ctype.startswith("multipart/form-data"):
        msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
            b"Content-Type: " + ctype.encode() + b"\r\n\r\n" + body)
        for part in msg.iter_parts():
            name = part.get_param("name", header="content-disposition")
            data = part.get_payload(decode=True) or b""
            if part.get_filename() is not None:
                r.files[name] = {"filename": part.get_filename(), "type": part.get_content_type(), "data": data}
            else:
                r.formlist.setdefault(name, []).append(data.decode("utf-8"))
    r.form = {k: v[-1] for k, v in r.formlist.items()}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        print("[%d] %s" % (self.server.orig_port, fmt % args), file=sys.stderr, flush=True)

    def handle_any(self):
        if "chunked" in self.headers.get("Transfer-Encoding", ""):
            body = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                body += self.rfile.read(size)
                self.rfile.readline()
                if size == 0:
                    break
        else:
            length = int(self.headers.get("Content-Length") or 0)
            body = self.rfile.read(length) if length else b""
        parts = urlsplit(self.path)
        r = Request()
        r.raw_path, r.host = self.path, self.headers.get("Host") or "127.0.0.1:%d" % self.server.server_port
        r.body, r.headers = body, self.headers
        r.q = {k: v[-1] for k, v in parse_qs(parts.query, keep_blank_values=True).items()}
        try:
            parse_body(r, self.headers.get("Content-Type", ""), body)
            path = re.sub(r"/{2,}", "/", unquote(parts.path))
            route, method_ok = None, False
            for ports, methods, rx, fn in ROUTES:
                if self.server.orig_port in ports:
                    m = rx.match(path)
                    if m:
                        method_ok = True
                        if self.command in methods:
                            route, r.m = fn, m.groups()
                            break
            if route is None:
                raise ApiError(405 if method_ok else 404, "%s %s not served on port %d" % (
                    self.command, path, self.server.orig_port))
            with LOCK:
                out = route(r)
                if self.command != "GET" or path.startswith("/webservice/api") or path.startswith("/fit_webservice/api"):
                    save()
        except ApiError as e:
            out = (e.status, {"code": 0, "message": e.message})
        except Exception as e:  # a bug here must still answer JSON
            out = (500, {"code": 0, "message": "server error: %r" % e})
        status, ctype, extra = 200, "application/json", {}
        if isinstance(out, tuple) and len(out) == 4:
            status, data, ctype, extra = out
        elif isinstance(out, tuple) and len(out) == 3:
            status, data, ctype = out
        else:
            if isinstance(out, tuple):
                status, out = out
            data = json.dumps(out).encode()
        self.send_response(status)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        for k, v in extra.items():
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(data)

    do_GET = do_POST = do_PUT = do_DELETE = handle_any


def main():
    global DATA_DIR
    ap = argparse.ArgumentParser(description="Stand-in for the app's backend.")
    ap.add_argument("--port-base", type=int, default=10000, help="listen on base + each original port")
    ap.add_argument("--host", default="127.0.0.1")
    ap.add_argument("--data", help="directory for state.json (default: memory only)")
    a = ap.parse_args()
    load_seed()
    DB.update(empty_state())
    if a.data:
        DATA_DIR = a.data
        os.makedirs(DATA_DIR, exist_ok=True)
        path = os.path.join(DATA_DIR, "state.json")
        if os.path.exists(path):
            with open(path) as f:
                DB.update(json.load(f))
    servers = []
    for port in PORTS:
        s = ThreadingHTTPServer((a.host, a.port_base + port), Handler)
        s.orig_port, s.daemon_threads = port, True
        threading.Thread(target=s.serve_forever, daemon=True).start()
        servers.append(s)
    print("stub backend on %s, ports %s" % (a.host, ", ".join(str(a.port_base + p) for p in PORTS)), file=sys.stderr, flush=True)
    try:
        threading.Event().wait()
    except KeyboardInterrupt:
        for s in servers:
            s.shutdown()


if __name__ == "__main__":
    main()
