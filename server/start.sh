#!/usr/bin/env bash
# Starts what the app needs on this machine: PostgreSQL, parse-server (server/index.js, port 1337) and
# the outside-service stand-ins (stubs/services/standins.js, port 1338). Safe to run again.
# Logs and pid files go to $RUN_DIR; server/stop.sh stops what this started.
set -euo pipefail
cd "$(dirname "$0")"
RUN_DIR=${RUN_DIR:-/tmp/urdutoenglishdictionary-servers}
mkdir -p "$RUN_DIR"

ver=$(ls /usr/lib/postgresql | sort -n | tail -1)
pg_ctlcluster "$ver" main status >/dev/null 2>&1 || pg_ctlcluster "$ver" main start
psql_do() { runuser -u postgres -- psql -qtAc "$1"; }
[ "$(psql_do "SELECT 1 FROM pg_roles WHERE rolname='parse'")" = 1 ] || psql_do "CREATE ROLE parse LOGIN PASSWORD 'parse'"
[ "$(psql_do "SELECT 1 FROM pg_database WHERE datname='parse'")" = 1 ] || psql_do "CREATE DATABASE parse OWNER parse"

[ -d node_modules ] || npm ci --no-audit --no-fund

start() { # name, script
  if [ -f "$RUN_DIR/$1.pid" ] && kill -0 "$(cat "$RUN_DIR/$1.pid")" 2>/dev/null; then return; fi
  (cd "$RUN_DIR" && exec nohup node "$2" >"$RUN_DIR/$1.log" 2>&1) &
  echo $! >"$RUN_DIR/$1.pid"
}
start parse-server "$PWD/index.js"
start standins "$PWD/../stubs/services/standins.js"

for _ in $(seq 120); do
  if curl -s -H 'X-Parse-Application-Id: urdutoenglishdictionary' http://localhost:1337/parse/config | grep -q yandexUrl \
    && curl -s -o /dev/null http://localhost:1338/; then
    echo "parse-server at http://localhost:1337/parse/, stand-ins at http://localhost:1338/"
    exit 0
  fi
  sleep 1
done
echo "servers did not answer; see $RUN_DIR/*.log" >&2
exit 1
