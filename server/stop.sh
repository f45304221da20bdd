#!/usr/bin/env bash
# Stops the parse-server and stand-in processes that server/start.sh started (PostgreSQL keeps running).
RUN_DIR=${RUN_DIR:-/tmp/urdutoenglishdictionary-servers}
for name in parse-server standins; do
  if [ -f "$RUN_DIR/$name.pid" ]; then
    kill "$(cat "$RUN_DIR/$name.pid")" 2>/dev/null || true
    rm -f "$RUN_DIR/$name.pid"
  fi
done
